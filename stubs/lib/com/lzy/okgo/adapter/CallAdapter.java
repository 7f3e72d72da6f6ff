// Stand-in for OkGo 3.x CallAdapter (not served): turns a prepared Call into the caller's result type.
package com.lzy.okgo.adapter;

public interface CallAdapter<T, R> {

    R adapt(Call<T> call);
}
