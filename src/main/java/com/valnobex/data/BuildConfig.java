package com.valnobex.data;

import java.util.Collections;
import java.util.Map;

/**
 * Build configuration of the data module (normally generated). API_URL_MAP lists the API servers a
 * test build may pick from, by name; it holds the default server only.
 */
public final class BuildConfig {
  public static final Map<String, String> API_URL_MAP =
      Collections.singletonMap("production", "https://api.service.example/api/");
}
