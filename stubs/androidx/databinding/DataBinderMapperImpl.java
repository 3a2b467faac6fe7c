// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding build step
// generates for the app module (not in the tree): it merges the app's own mapper, which brings in
// the mappers of its modules and libraries. The app's mapper is looked up by name so that this
// file compiles while that mapper is still out of the build.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  static final String APP_MAPPER = "com.veltavik.DataBinderMapperImpl";

  DataBinderMapperImpl() {
    try {
      addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
    } catch (ReflectiveOperationException | LinkageError e) {
      // The app's mapper is not compiled: only library mappers can be used.
      addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
  }
}
