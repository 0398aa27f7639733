package androidx.databinding;

/**
 * Written like the data binding compiler's output: DataBindingUtil creates this class, which
 * registers the app's own mapper (com.ralreza.adv.hhz.DataBinderMapperImpl).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralreza.adv.hhz.DataBinderMapperImpl());
    }
}
