package androidx.databinding;

// The data-binding compiler would generate this class; it hands lookups to the app's mapper.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elvatix.eggluckybag.DataBinderMapperImpl());
  }
}
