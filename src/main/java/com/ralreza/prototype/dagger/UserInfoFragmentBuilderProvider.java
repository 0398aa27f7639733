/*
 * Creates a new UserInfoFragment subcomponent builder on each get(), as an inner object of the
 * stored AppComponentImpl.
 */
package com.ralreza.prototype.dagger;

import javax.inject.Provider;

class UserInfoFragmentBuilderProvider implements
     Provider<UserInfoFragmentModule.UserInfoFragmentSubcomponent.UserInfoFragmentSubcomponentBuilder> {
    final AppComponentImpl component;

    UserInfoFragmentBuilderProvider(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public UserInfoFragmentModule.UserInfoFragmentSubcomponent.UserInfoFragmentSubcomponentBuilder get() {
      // Qualified new requires component to be non-null; otherwise it throws NullPointerException.
      return component
          .new UserInfoFragmentSubcomponentBuilderImpl();
    }
  }
