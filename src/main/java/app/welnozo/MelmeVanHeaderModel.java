/*
 * Epoxy data-binding model for one header row with a title and subtitle, bound into
 * R.layout.row_route_setup_header. The setters fill the fields. C pushes both fields into a fresh
 * binding. D pushes only the fields that differ from the previously bound model. equals and
 * hashCode cover the same two fields plus super's state, so they stay consistent with what D
 * compares.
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
import com.eltavo.route_optimiser.R;

/**
 * Epoxy data binding model for the route setup header row.
 */
public final class MelmeVanHeaderModel extends DataBindingEpoxyModel implements GeneratedModel, MelmeVanHeaderBuilder {


	/**
	 * Either field may be null. A null is bound as is and compares equal only to another null.
	 */
	@Nullable
	public String title;
	@Nullable
	public String subtitle;

	@Override
	public void v(EpoxyHolder holder) {
		com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBindingHolder =
			(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder;
		dataBindingHolder.a.unbind();
	}

	@Override
	public void C(ViewDataBinding dataBinding) {
		// Throws IllegalStateException as soon as the layout has no variable for an id. title and
		// subtitle use ids 51 and 44 here and in D.
		if (!dataBinding.setVariable(51, title)) {
			throw new IllegalStateException(
				"The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
		}
		if (!dataBinding.setVariable(44, subtitle)) {
			throw new IllegalStateException(
				"The attribute subtitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
		}
	}

	@Override
	public void D(ViewDataBinding dataBinding, EpoxyModel previousModel) {
		// A previous model of another type has no fields to compare against, so everything is
		// bound.
		if (!(previousModel instanceof MelmeVanHeaderModel)) {
			C(dataBinding);
			return;
		}

		MelmeVanHeaderModel that = (MelmeVanHeaderModel) previousModel;


		// The comparison is null-safe: "A" followed by "A" skips the rebind, while null then "B",
		// or "B" then null, rebinds. Unlike in C, the return value of setVariable is not checked
		// here.
		if ((title != null ? !title.equals(that.title) : that.title != null)) {
			dataBinding.setVariable(51, title);
		}
		if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
			dataBinding.setVariable(44, subtitle);
		}


	}

	@Override
	public void b(Object holder, int position) {
		w("The model was changed during the bind call.", position);
	}

	@Override
	public void d(Object holder, int position) {
		w("The model was changed between being added to the controller and being bound.", position);
	}

	/**
	 * Each setter calls s() before writing the field and returns this as the builder, so calls
	 * chain.
	 */
	@Override
	public MelmeVanHeaderBuilder setSubtitle(String subtitle) {
		s();
		this.subtitle = subtitle;
		return this;
	}

	@Override
	public MelmeVanHeaderBuilder setTitle(String title) {
		s();
		this.title = title;
		return this;


	}

	public MelmeVanHeaderModel() {
	}


	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof MelmeVanHeaderModel)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		MelmeVanHeaderModel that = (MelmeVanHeaderModel) o;

		if ((title != null ? !title.equals(that.title) : that.title != null)) {
			return false;
		}
		if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
			return false;
		}

		return true;
	}

	@Override
	public void g(EpoxyController holder) {
		holder.addInternal(this);
		h(holder);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// The four zero terms only multiply the value by 31 each time. With both fields null, the
		// result is super.hashCode() times 31^6, wrapping on int overflow.
		result = 31 * result + 0;
		result = 31 * result + 0;
		result = 31 * result + 0;
		result = 31 * result + 0;

		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);


		return result;
	}

	@Override
	public String toString() {
		return "MelmeVanHeaderBindingModel_{" +
			"title=" + title +
			", subtitle=" + subtitle +
			"}" + super.toString();
	}

	@Override
	public void v(Object holder) {

		com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBindingHolder =
			(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder;
		dataBindingHolder.a.unbind();
	}

	/**
	 * Returns a new holder on every call; none is kept on the model.
	 */
	@Override
	public EpoxyHolder A() {
		return new com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder();
	}

	@Override
	public MelmeVanHeaderBuilder setId(@Nullable CharSequence key) {
		p(key);
		return this;
	}

	@Override
	@LayoutRes
	public int m() {
		return R.layout.row_route_setup_header;
	}

	@Override
	public EpoxyModel o(long id) {
		super.o(id);
		return this;
	}
}
