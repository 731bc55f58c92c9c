/*
 * Function type that turns a DataSource of T plus request parameters into a result of type R.
 */
package unnamed;

/**
 * 由数据源和请求参数得到结果
 */

public interface Mapper<T, R> {
    R apply(DataSource<T> t, RequestParams requestParams);
}
