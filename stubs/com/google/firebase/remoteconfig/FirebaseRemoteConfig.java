// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: keeps defaults and activates values
// "fetched" from the JSON object file named by the system property remote.config.file (unset: nothing
// is fetched and the defaults stand).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;
import org.json.JSONObject;

public class FirebaseRemoteConfig {
  private static final String FILE_PROPERTY = "remote.config.file";

  private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

  private static FirebaseRemoteConfig instance;

  private final Map<String, String> defaults = new HashMap<>();
  private final Map<String, String> activated = new HashMap<>();
  private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

  /**
   * The library's getInstance needs an initialized default FirebaseApp; this one never does.
   */
  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig();
    }
    return instance;
  }

  public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    // Settings are only stored; fetches here ignore the minimum fetch interval, which the library
    // honours before refetching.
    this.settings = settings;
    return Tasks.forResult(null);
  }

  public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
    this.defaults.clear();
    for (Map.Entry<String, Object> entry : defaults.entrySet()) {
      this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
    }
    return Tasks.forResult(null);
  }

  /** Reads the file named by remote.config.file and activates its values; true when any were activated. */
  public synchronized Task<Boolean> fetchAndActivate() {
    // Values come from a local JSON file, not the Remote Config backend.
    String path = System.getProperty(FILE_PROPERTY);
    if (path == null || path.isEmpty()) {
      return Tasks.forResult(false);
    }
    try {
      JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
      Map<String, String> fetched = new HashMap<>();
      for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
        String key = keys.next();
        fetched.put(key, String.valueOf(json.get(key)));
      }
      boolean changed = !fetched.equals(activated);
      activated.clear();
      activated.putAll(fetched);
      return Tasks.forResult(changed);
    } catch (Exception e) {
      return Tasks.forException(e);
    }
  }

  public synchronized boolean getBoolean(String key) {
    String value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
    return value != null && TRUE_REGEX.matcher(value).matches();
  }
}
