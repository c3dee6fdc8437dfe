package androidx.databinding;

/**
 * Written by hand, as the data-binding compiler would generate it: DataBindingUtil's static
 * initialiser does {@code new androidx.databinding.DataBinderMapperImpl()}, and this merged
 * mapper delegates to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelvolio.colorcatch.DataBinderMapperImpl());
    }
}
