/*
 * Produces a SessionManager; the GroupPresenter is only one of its four inputs, together with a
 * GroupLoader, a ChatRepository and a GroupRepository. get() passes the stored module and the four
 * providers to proxyProvideGroupPresenter, which resolves each provider once and calls
 * provideGroupPresenter. That method gets the result from the module's provideMainService and
 * throws if it is null. No result is stored, so every get() call builds a new SessionManager from
 * new lookups, unless the module or the providers return shared objects.
 */
package com.ralreza.prototype.dagger;

import com.ralreza.prototype.chat.ChatRepository;
import com.ralreza.prototype.chat.GroupLoader;
import com.ralreza.prototype.chat.GroupPresenter;
import com.ralreza.prototype.chat.GroupRepository;
import com.ralreza.prototype.chat.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupPresenterFactory implements Factory<SessionManager> {

  private final AppModule2 module;

  /**
   * Supplies the GroupPresenter that goes into the SessionManager; it is looked up again on every
   * get().
   */
  private final Provider<GroupPresenter> groupPresenterProvider;

  private final Provider<GroupLoader> groupLoaderProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  public GroupPresenterFactory(
      AppModule2 module,
      Provider<GroupPresenter> groupPresenterProvider,
      Provider<GroupLoader> groupLoaderProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    this.module = module;
    this.groupPresenterProvider = groupPresenterProvider;
    this.groupLoaderProvider = groupLoaderProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  public static GroupPresenterFactory create(
      AppModule2 module,
      Provider<GroupPresenter> groupPresenterProvider,
      Provider<GroupLoader> groupLoaderProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    return new GroupPresenterFactory(
        module, groupPresenterProvider, groupLoaderProvider, chatRepositoryProvider, groupRepositoryProvider);
  }

  public static SessionManager proxyProvideGroupPresenter(
      AppModule2 instance,
      Provider<GroupPresenter> groupPresenterProvider,
      Provider<GroupLoader> groupLoaderProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    // The four providers are resolved left to right in parameter order; if one throws, the module
    // is never called.
    return provideGroupPresenter(
        instance,
        groupPresenterProvider.get(),
        groupLoaderProvider.get(),
        chatRepositoryProvider.get(),
        groupRepositoryProvider.get());
  }

  public static SessionManager provideGroupPresenter(
      AppModule2 instance,
      GroupPresenter groupPresenter,
      GroupLoader groupLoader,
      ChatRepository chatRepository,
      GroupRepository groupRepository) {
    SessionManager sessionManager =
        instance.provideMainService(groupPresenter, groupLoader, chatRepository, groupRepository);
    // A null from provideMainService becomes a NullPointerException with this message, so
    // injection sites never receive null.
    Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable @Provides method");
    return sessionManager;
  }

  @Override
  public SessionManager get() {
    // The static proxy is reused here so that both the instance path and direct static callers
    // build the value the same way.
    return proxyProvideGroupPresenter(
        module, groupPresenterProvider, groupLoaderProvider, chatRepositoryProvider, groupRepositoryProvider);
  }
}
