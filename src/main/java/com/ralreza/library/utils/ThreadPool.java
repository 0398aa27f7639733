package com.ralreza.library.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {

    public static ExecutorService newExecutor() {
        return Executors.newSingleThreadExecutor();
    }
}
