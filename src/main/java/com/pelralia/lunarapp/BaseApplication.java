/*
 * Sets up app-wide state when the process starts. A static block registers default header and
 * footer factories for every SmartRefreshLayout. onCreate then builds the Dagger component,
 * publishes the instance and runs the Initializer, and other code reaches the component and
 * instance through the getters.
 */
package com.pelralia.lunarapp;

import android.app.Application;

import di.AppComponent;
import di.AppModule;
import di.DaggerAppComponent;
import app.tool.init.Initializer;

import com.pelralia.lunarapp_release.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 全局的上下文管理
 */
public class BaseApplication extends Application {

    public AppComponent component;

    public static BaseApplication instance;

    //      全局下拉刷新
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // The color pair is applied to the layout passed in, each time a default header is
            // built for one.
            layout.setPrimaryColorsId(R.color.color_69ff, android.R.color.white);  //全局设置主题颜色
            return new ClassicsHeader(context);//指定为经典Header
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //还要注入依赖，加上前缀Dagger
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();

        // Until this line runs the static instance is null; it is set before Initializer runs, so
        // getInstance and getBaseApplication return it from there on.
        instance = this;

        Initializer.with(this).init();
    }

    public AppComponent getAppComponent() {
        return component;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static BaseApplication getBaseApplication() {
        return instance;
    }
}
