package com.ralreza.prototype.domain.repository;

/** Named by AppModule2 only; no screen that builds calls it yet. */
public interface AccountRepository {
}
