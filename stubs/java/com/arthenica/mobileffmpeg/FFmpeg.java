// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.FFmpeg), which no registry here serves;
// no native ffmpeg runs. executeAsync writes the output file (the last argument) as a copy of the
// input ("-i" argument) without cutting or re-encoding, then calls back on the main thread with
// return code 0, or 1 when the copy fails.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    public static final int RETURN_CODE_SUCCESS = 0;
    private static final AtomicLong EXECUTION_IDS = new AtomicLong();

    private FFmpeg() {
    }

    public static long executeAsync(String[] arguments, ExecuteCallback callback) {
        long executionId = EXECUTION_IDS.incrementAndGet();
        new Handler(Looper.getMainLooper()).post(() -> {
            int rc = run(arguments);
            if (callback != null) callback.apply(executionId, rc);
        });
        return executionId;
    }

    private static int run(String[] arguments) {
        String input = null;
        for (int i = 0; arguments != null && i + 1 < arguments.length; i++) {
            if ("-i".equals(arguments[i])) input = arguments[i + 1];
        }
        if (input == null || arguments.length < 3) return 1;
        File out = new File(arguments[arguments.length - 1]);
        try {
            if (out.getParentFile() != null) out.getParentFile().mkdirs();
            Files.copy(new File(input).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return RETURN_CODE_SUCCESS;
        } catch (IOException | RuntimeException e) {
            return 1;
        }
    }
}
