package com.ralreza.prototype.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralreza.adv.hhz.R;
import com.ralreza.prototype.data.proto.ArticleProtos.Article;
import com.ralreza.prototype.ui.base.BaseActivity;
import com.ralreza.prototype.ui.fragment.UserInfoFragment;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Hosts the profile (UserInfoFragment) with the route and mini-program data it was opened with.
 */
public class ProfileActivity extends BaseActivity {
    public static final String ARG_MINI_DATA = "arg_mini_data";

    public static void start(Context context, Article route, String miniData) {
        Intent intent = new Intent(context, ProfileActivity.class).putExtra(ARG_MINI_DATA, miniData);
        if (route != null) {
            intent.putExtra("arg_base_route", route.toByteArray());
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Article route = null;
            byte[] bytes = getIntent().getByteArrayExtra("arg_base_route");
            try {
                route = bytes == null ? null : Article.parseFrom(bytes);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, UserInfoFragment.newInstance(route, getIntent().getStringExtra(ARG_MINI_DATA))).commit();
        }
    }
}
