/*
 * An exception that carries an ArticleProtos.Article response for callers to read back. It has no
 * message of its own.
 */
package com.ralreza.prototype.exception;

import com.ralreza.prototype.model.proto.ArticleProtos;

public class ResponseException extends Exception {
    private final ArticleProtos.Article response;

    public ResponseException(ArticleProtos.Article response) {
        this.response = response;
    }

    public ArticleProtos.Article getResponse() {
        return response;
    }
}
