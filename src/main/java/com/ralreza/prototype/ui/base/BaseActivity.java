package com.ralreza.prototype.ui.base;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.adv.hhz.R;
import com.ralreza.library.base.ActivityStack;
import com.ralreza.prototype.data.proto.ArticleProtos.Article;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The prototype's activity: injected from the graph (AndroidInjection) before it is created, it
 * injects its fragments (HasAndroidInjector), shows them in its content container R.id.content
 * and carries the route it was started with (extra "arg_base_route", an Article's bytes).
 */
public class BaseActivity extends AppCompatActivity implements HasAndroidInjector {
    public static final String ARG_BASE_ROUTE = "arg_base_route";

    @Inject
    DispatchingAndroidInjector<Object> childInjector;

    @Inject
    ActivityStack activityStack;

    private Article route;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.content);
        setContentView(content);
        byte[] bytes = getIntent().getByteArrayExtra(ARG_BASE_ROUTE);
        if (bytes != null) {
            try {
                route = Article.parseFrom(bytes);
            } catch (InvalidProtocolBufferException ignored) {
                // a route that does not parse is no route
            }
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return childInjector;
    }

    public ActivityStack getActivityStack() {
        return activityStack;
    }

    public Article getRoute() {
        return route;
    }

    public Article getBaseRoute() {
        return route;
    }

    public void showFragment(Fragment fragment) {
        replaceFragment(fragment);
    }

    public void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
    }

    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }
}
