/*
 * Epoxy data-binding model for one option row in R.layout.row_route_setup_option. It carries
 * thirteen nullable values: icon and colour integers, a title and subtitle, flags, two click
 * listeners and a payload object. Builder-style setters record the values. C binds all of them to
 * a new binding, and D rebinds only those that changed since the previous model of this type.
 * equals, hashCode and toString walk the same thirteen fields in the same order, so a new field
 * has to be added to all of them as well as to C and D.
 */
package app.welnozo;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.eltavo.route_optimiser.R;

/**
 * Epoxy data binding model for a route setup option row.
 */
public final class MelmeVanOptionModel extends DataBindingEpoxyModel implements GeneratedModel, MelmeVanOptionBuilder {


	/**
	 * Each field stays null until its setter is called, and C binds that null unchanged.
	 */
	@Nullable
	public Integer icon;
	@Nullable
	public Integer iconTint;
	@Nullable
	public Integer titleTextColor;
	@Nullable
	public Integer iconRippleColor;
	@Nullable
	public String title;
	@Nullable
	public String subtitle;
	@Nullable
	public Integer accessoryIcon;
	@Nullable
	public Boolean iconClickable;
	/**
	 * The setters store wrappers here, not the raw OnModelClickListener that was passed in.
	 */
	@Nullable
	public WrappedEpoxyModelClickListener onClickListener;
	@Nullable
	public WrappedEpoxyModelClickListener iconClickListener;
	/**
	 * The payload can be any object; D and equals compare it with its own equals method.
	 */
	@Nullable
	public Object payload;
	@Nullable
	public Boolean showSubtitle;
	@Nullable
	public Boolean showClock;

	/**
	 * Casts the holder to DataBindingHolder and calls unbind on its a. Any other holder type
	 * throws ClassCastException.
	 */
	@Override
	public void v(EpoxyHolder holder) {
		com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBindingHolder =
			(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder;
		dataBindingHolder.a.unbind();
	}

	/**
	 * Binds all thirteen values in a fixed order and stops at the first id the layout lacks,
	 * throwing IllegalStateException. Values bound before that point stay on the binding.
	 */
	@Override
	public void C(ViewDataBinding dataBinding) {
		// Each value uses the same id here and in D, for example 8 for icon and 51 for title.
		// Changing an id means changing it in both places.
		if (!dataBinding.setVariable(8, icon)) {
			throw new IllegalStateException(
				"The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
		}
		if (!dataBinding.setVariable(12, iconTint)) {
			throw new IllegalStateException(
				"The attribute iconTint was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
		}
		if (!dataBinding.setVariable(52, titleTextColor)) {
			throw new IllegalStateException(
				"The attribute titleTextColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
		}
		if (!dataBinding.setVariable(11, iconRippleColor)) {
			throw new IllegalStateException(
				"The attribute iconRippleColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
		}
		// title and subtitle use ids 51 and 44, the same ids MelmeVanHeaderModel binds them with.
		if (!dataBinding.setVariable(51, title)) {
			throw new IllegalStateException(
				"The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
		}
		if (!dataBinding.setVariable(44, subtitle)) {
			throw new IllegalStateException(
				"The attribute subtitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
		}
		if (!dataBinding.setVariable(1, accessoryIcon)) {
			throw new IllegalStateException(
				"The attribute accessoryIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
		}
		if (!dataBinding.setVariable(10, iconClickable)) {
			throw new IllegalStateException(
				"The attribute iconClickable was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
		}
		// Listeners are passed in as their wrapper objects, so the layout receives
		// WrappedEpoxyModelClickListener instances.
		if (!dataBinding.setVariable(20, onClickListener)) {
			throw new IllegalStateException(
				"The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
		}
		if (!dataBinding.setVariable(9, iconClickListener)) {
			throw new IllegalStateException(
				"The attribute iconClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
		}
		if (!dataBinding.setVariable(21, payload)) {
			throw new IllegalStateException(
				"The attribute payload was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
		}
		if (!dataBinding.setVariable(38, showSubtitle)) {
			throw new IllegalStateException(
				"The attribute showSubtitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
		}
		if (!dataBinding.setVariable(26, showClock)) {
			throw new IllegalStateException(
				"The attribute showClock was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
		}
	}

	@Override
	public void D(ViewDataBinding dataBinding, EpoxyModel previousModel) {
		// Without a previous model of this type there is nothing to compare, so the full bind in C
		// runs, including its missing-variable checks.
		if (!(previousModel instanceof MelmeVanOptionModel)) {
			C(dataBinding);
			return;
		}

		MelmeVanOptionModel that = (MelmeVanOptionModel) previousModel;


		// A field is rebound only when it differs from the previous model under null-safe equals.
		// For example, icon 5 followed by 5 is skipped, while 5 followed by 7 or by null rebinds.
		// setVariable results are ignored here.
		if ((icon != null ? !icon.equals(that.icon) : that.icon != null)) {
			dataBinding.setVariable(8, icon);
		}
		if ((iconTint != null ? !iconTint.equals(that.iconTint) : that.iconTint != null)) {
			dataBinding.setVariable(12, iconTint);
		}
		if ((titleTextColor != null ? !titleTextColor.equals(that.titleTextColor) : that.titleTextColor != null)) {
			dataBinding.setVariable(52, titleTextColor);
		}
		if ((iconRippleColor != null ? !iconRippleColor.equals(that.iconRippleColor) : that.iconRippleColor != null)) {
			dataBinding.setVariable(11, iconRippleColor);
		}
		if ((title != null ? !title.equals(that.title) : that.title != null)) {
			dataBinding.setVariable(51, title);
		}
		if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
			dataBinding.setVariable(44, subtitle);
		}
		if ((accessoryIcon != null ? !accessoryIcon.equals(that.accessoryIcon) : that.accessoryIcon != null)) {
			dataBinding.setVariable(1, accessoryIcon);
		}
		if ((iconClickable != null ? !iconClickable.equals(that.iconClickable) : that.iconClickable != null)) {
			dataBinding.setVariable(10, iconClickable);
		}
		// Listeners are compared through the wrapper's equals, so whether setting the same
		// listener again causes a rebind depends on that method.
		if ((onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null)) {
			dataBinding.setVariable(20, onClickListener);
		}
		if ((iconClickListener != null ? !iconClickListener.equals(that.iconClickListener) : that.iconClickListener != null)) {
			dataBinding.setVariable(9, iconClickListener);
		}
		if ((payload != null ? !payload.equals(that.payload) : that.payload != null)) {
			dataBinding.setVariable(21, payload);
		}
		if ((showSubtitle != null ? !showSubtitle.equals(that.showSubtitle) : that.showSubtitle != null)) {
			dataBinding.setVariable(38, showSubtitle);
		}
		// Each field is checked on its own, so one call may rebind several fields, or none when
		// the two models are equal.
		if ((showClock != null ? !showClock.equals(that.showClock) : that.showClock != null)) {
			dataBinding.setVariable(26, showClock);
		}


	}

	/**
	 * b and d differ only in the message they pass to w along with the position.
	 */
	@Override
	public void b(Object holder, int position) {
		w("The model was changed during the bind call.", position);
	}

	@Override
	public void d(Object holder, int position) {
		w("The model was changed between being added to the controller and being bound.", position);
	}

	/**
	 * Each setter calls s() before assigning and returns this, typed as the builder, so calls can
	 * be chained.
	 */
	public MelmeVanOptionBuilder setAccessoryIcon(@Nullable Integer accessoryIcon) {
		s();
		this.accessoryIcon = accessoryIcon;
		return this;
	}

	/**
	 * Passing null clears the icon; the boxed Integer is stored as given.
	 */
	public MelmeVanOptionBuilder setIcon(@Nullable Integer icon) {
		s();
		this.icon = icon;
		return this;


	}

	public MelmeVanOptionBuilder setIconClickListener(OnModelClickListener iconClickListener) {
		s();
		// A null listener clears the field; any other listener is stored wrapped.
		this.iconClickListener = iconClickListener == null ? null : new WrappedEpoxyModelClickListener<>(iconClickListener);
		return this;
	}

	/**
	 * iconClickable is a flag separate from iconClickListener; setting one does not change the
	 * other.
	 */
	public MelmeVanOptionBuilder setIconClickable(@Nullable Boolean iconClickable) {
		s();
		this.iconClickable = iconClickable;
		return this;
	}

	public MelmeVanOptionBuilder setIconRippleColor(@Nullable Integer iconRippleColor) {
		s();
		this.iconRippleColor = iconRippleColor;
		return this;
	}

	public MelmeVanOptionBuilder setIconTint(@Nullable Integer iconTint) {
		s();
		this.iconTint = iconTint;
		return this;
	}

	/**
	 * Follows the same null-or-wrap rule as setIconClickListener. A new wrapper is built on every
	 * call, even for the same listener.
	 */
	public MelmeVanOptionBuilder setOnClickListener(OnModelClickListener onClickListener) {
		s();
		this.onClickListener = onClickListener == null ? null : new WrappedEpoxyModelClickListener<>(onClickListener);
		return this;
	}

	/**
	 * The object is stored by reference, not copied.
	 */
	public MelmeVanOptionBuilder setPayload(@Nullable Object payload) {
		s();
		this.payload = payload;
		return this;
	}

	public MelmeVanOptionBuilder setShowClock(@Nullable Boolean showClock) {
		s();
		this.showClock = showClock;
		return this;
	}

	/**
	 * showSubtitle and showClock are Booleans, so null is distinct from false in equals, hashCode
	 * and D.
	 */
	public MelmeVanOptionBuilder setShowSubtitle(@Nullable Boolean showSubtitle) {
		s();
		this.showSubtitle = showSubtitle;
		return this;
	}

	public MelmeVanOptionBuilder setSubtitle(String subtitle) {
		s();
		this.subtitle = subtitle;
		return this;
	}

	public MelmeVanOptionBuilder setTitle(String title) {
		s();
		this.title = title;
		return this;
	}

	public MelmeVanOptionBuilder setTitleTextColor(@Nullable Integer titleTextColor) {
		s();
		this.titleTextColor = titleTextColor;
		return this;


	}

	/**
	 * All fields start as null. A model created here and bound without any setter calls sends
	 * thirteen nulls to the layout.
	 */
	public MelmeVanOptionModel() {
	}


	/**
	 * Checks identity, then type, then super.equals, and only then the thirteen fields. The first
	 * mismatch returns false, so models that are equal here are also equal under super.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof MelmeVanOptionModel)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		MelmeVanOptionModel that = (MelmeVanOptionModel) o;

		if ((icon != null ? !icon.equals(that.icon) : that.icon != null)) {
			return false;
		}
		if ((iconTint != null ? !iconTint.equals(that.iconTint) : that.iconTint != null)) {
			return false;
		}
		if ((titleTextColor != null ? !titleTextColor.equals(that.titleTextColor) : that.titleTextColor != null)) {
			return false;
		}
		if ((iconRippleColor != null ? !iconRippleColor.equals(that.iconRippleColor) : that.iconRippleColor != null)) {
			return false;
		}
		if ((title != null ? !title.equals(that.title) : that.title != null)) {
			return false;
		}
		if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
			return false;
		}
		if ((accessoryIcon != null ? !accessoryIcon.equals(that.accessoryIcon) : that.accessoryIcon != null)) {
			return false;
		}
		if ((iconClickable != null ? !iconClickable.equals(that.iconClickable) : that.iconClickable != null)) {
			return false;
		}
		// Two models given the same listener through separate setter calls hold different
		// wrappers, so their equality rests on the wrapper's equals.
		if ((onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null)) {
			return false;
		}
		if ((iconClickListener != null ? !iconClickListener.equals(that.iconClickListener) : that.iconClickListener != null)) {
			return false;
		}
		if ((payload != null ? !payload.equals(that.payload) : that.payload != null)) {
			return false;
		}
		if ((showSubtitle != null ? !showSubtitle.equals(that.showSubtitle) : that.showSubtitle != null)) {
			return false;
		}
		if ((showClock != null ? !showClock.equals(that.showClock) : that.showClock != null)) {
			return false;
		}

		return true;
	}

	/**
	 * The model is added to the controller before h runs with it.
	 */
	@Override
	public void g(EpoxyController holder) {
		holder.addInternal(this);
		h(holder);
	}

	/**
	 * Combines super.hashCode() with four zero terms and then each field in turn. With every field
	 * null, the result is super.hashCode() times 31^17, wrapping on int overflow. The order of the
	 * fields changes the value.
	 */
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + 0;
		result = 31 * result + 0;
		result = 31 * result + 0;
		result = 31 * result + 0;
		result = 31 * result + (icon != null ? icon.hashCode() : 0);
		result = 31 * result + (iconTint != null ? iconTint.hashCode() : 0);
		result = 31 * result + (titleTextColor != null ? titleTextColor.hashCode() : 0);
		result = 31 * result + (iconRippleColor != null ? iconRippleColor.hashCode() : 0);
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
		result = 31 * result + (accessoryIcon != null ? accessoryIcon.hashCode() : 0);
		result = 31 * result + (iconClickable != null ? iconClickable.hashCode() : 0);
		result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
		result = 31 * result + (iconClickListener != null ? iconClickListener.hashCode() : 0);
		result = 31 * result + (payload != null ? payload.hashCode() : 0);
		result = 31 * result + (showSubtitle != null ? showSubtitle.hashCode() : 0);
		result = 31 * result + (showClock != null ? showClock.hashCode() : 0);

		return result;
	}

	/**
	 * Concatenates every field, so nulls appear as "null", and then appends super.toString().
	 */
	@Override
	public String toString() {
		return "MelmeVanOptionBindingModel_{" +
			"icon=" + icon +
			", iconTint=" + iconTint +
			", titleTextColor=" + titleTextColor +
			", iconRippleColor=" + iconRippleColor +
			", title=" + title +
			", subtitle=" + subtitle +
			", accessoryIcon=" + accessoryIcon +
			", iconClickable=" + iconClickable +
			", onClickListener=" + onClickListener +
			", iconClickListener=" + iconClickListener +
			", payload=" + payload +
			", showSubtitle=" + showSubtitle +
			", showClock=" + showClock +
			"}" + super.toString();
	}

	/**
	 * Does the same unbind as v(EpoxyHolder), but takes an Object holder.
	 */
	@Override
	public void v(Object holder) {

		com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBindingHolder =
			(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder;
		dataBindingHolder.a.unbind();
	}

	/**
	 * Creates a new holder on every call instead of reusing one.
	 */
	@Override
	public EpoxyHolder A() {
		return new com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder();
	}

	/**
	 * The layout must declare a variable for every id used in C, or the first full bind throws.
	 */
	@Override
	@LayoutRes
	public int m() {
		return R.layout.row_route_setup_option;
	}

	/**
	 * The id is handled by super.o, and the same model instance is returned, not a copy.
	 */
	@Override
	public EpoxyModel o(long id) {
		super.o(id);
		return this;
	}
}
