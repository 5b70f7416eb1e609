/*
 * Form task for the category-list endpoint that parses the reply into a ResponseBean whose data is
 * an ArrayList of CategoryListBean.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.bean.CategoryListBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class CategoryListTask extends FormTask<ArrayList<CategoryListBean>>   {
    @Override
    protected void onRequestResult(Reader value) throws Exception {
        // The TypeToken names ArrayList<CategoryListBean>, matching the task's declared result
        // type, so each element is built as a bean.
        Type type=new TypeToken<ResponseBean<ArrayList<CategoryListBean>>>(){}.getType();
        this.responseBean=gson.fromJson(value,type);
    }

    @Override
    protected String getPath() {
        return "/salon/category/list";
    }
}
