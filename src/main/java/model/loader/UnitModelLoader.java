/*
 * Passes a model straight through as its own data, so Glide can decode objects it already holds.
 * The loader keys each load by the model and hands it to a UnitFetcher, which gives it to the
 * callback at once on the calling thread. One shared loader and one shared factory serve every
 * model type.
 */
package model.loader;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/** A model loader that returns the model itself as the data to load. */
public final class UnitModelLoader<Model> implements ModelLoader<Model, Model> {

  @SuppressWarnings("rawtypes")
  public static final UnitModelLoader<?> INSTANCE = new UnitModelLoader();

  @Deprecated
  public UnitModelLoader() {
    // Do nothing.
  }

  @Override
  public LoadData<Model> buildLoadData(@NonNull Model model, int width, int height,
                                       @NonNull com.bumptech.glide.load.Options options) {
    // Cache identity rests on the model's equals and hashCode, through ObjectKey.
    return new LoadData<>(new com.bumptech.glide.signature.ObjectKey(model),
        new UnitFetcher<>(model));
  }

  @Override
  public boolean handles(@NonNull Model model) {
    return true;
  }

  /** For wrapping a model as the data to load. */
  @SuppressWarnings("WeakerAccess")
  public static final class UnitModelLoaderFactory<Model> implements ModelLoaderFactory<Model, Model> {
    public static final UnitModelLoaderFactory<?> FACTORY =
        new UnitModelLoaderFactory<>();

    @Deprecated
    public UnitModelLoaderFactory() {
      // Do nothing.
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
      // The loader keeps no per-type state, so the one shared instance is cast to whatever Model
      // the caller asks for.
      return (ModelLoader<Model, Model>) UnitModelLoader.INSTANCE;
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  public static final class UnitFetcher<Model> implements com.bumptech.glide.load.data.DataFetcher<Model> {
    public final Model model;

    public UnitFetcher(Model model) {
      this.model = model;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Class<Model> getDataClass() {
      // Reports the runtime class, so a subclass instance reports the subclass rather than Model.
      return (Class<Model>) model.getClass();
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public void loadData(
        @NonNull Priority priority,
        @NonNull DataCallback<? super Model> callback) {
      // Delivers synchronously, so no work is ever in flight for cancel() or cleanup() to stop.
      callback.onDataReady(model);
    }

    @Override
    @NonNull
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }
}
