package com.ralreza.prototype.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.adv.hhz.R;
import com.ralreza.prototype.data.proto.ArticleProtos;
import com.ralreza.prototype.data.proto.RouteProtos;
import com.ralreza.prototype.ui.base.BaseActivity;
import com.ralreza.prototype.ui.base.BaseFragment;
import com.ralreza.prototype.ui.fragment.SearchFragment;

/** Hosts SearchFragment; its route's params, when given, are the search's RouteProtos.Route. */
public class ArticleSearchActivity extends BaseActivity {

    public static void start(Context context, ArticleProtos.Article route) {
        context.startActivity(new Intent(context, ArticleSearchActivity.class).putExtra(ARG_BASE_ROUTE, route.toByteArray()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            RouteProtos.Route route = null;
            if (getRoute() != null) {
                try {
                    route = RouteProtos.Route.parseFrom(getRoute().getParams());
                } catch (InvalidProtocolBufferException ignored) {
                    // params that don't parse: a search with no route
                }
            }
            showFragment(SearchFragment.newInstance(route));
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (!(fragment instanceof BaseFragment) || !((BaseFragment) fragment).onBackPressed()) {
            super.onBackPressed();
        }
    }
}
