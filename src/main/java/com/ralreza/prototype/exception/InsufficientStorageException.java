package com.ralreza.prototype.exception;

import java.io.IOException;

/** Not enough free storage for a file the app writes. */
public class InsufficientStorageException extends IOException {
    public InsufficientStorageException(String message) {
        super(message);
    }
}
