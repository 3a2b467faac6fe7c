package app.importer;

import android.os.Handler;
import android.view.View;

import com.veltavik.importer.ImportViewPagerHeaderMapFragment;

public final class OptionClickListener implements View.OnClickListener {
    public final Object action;
    public final int kind;
    public final Object value;

    @Override
    public final void onClick(View view) {
        // kind chooses both the cast of action and the meaning of value; any other kind does nothing.
        switch (kind) {
            case 0 -> {
                ImportViewPagerHeaderMapFragment fragment = (ImportViewPagerHeaderMapFragment) action;
                RadioOptionView selected = (RadioOptionView) value;
                // Check only the clicked option, then move on after a short delay
                for (int i = 0; i < fragment.optionContainer.getChildCount(); i++) {
                    RadioOptionView child = (RadioOptionView) fragment.optionContainer.getChildAt(i);
                    if (child.equals(selected)) {
                        child.setChecked(true);
                    } else {
                        child.setChecked(false);
                    }
                }
                // The 250 ms delay lets the checked state show before the pager advances. The
                // Handler is tied to the looper of the current thread.
                new Handler().postDelayed(new SwitchRunnable(fragment, 0), 250L);
            }
            default -> {
            }
        }
    }

    public OptionClickListener(Object action, Object value, int kind) {
        this.kind = kind;
        this.action = action;
        this.value = value;
    }
}
