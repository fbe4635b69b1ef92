// A stand-in for TMDB's web API, for runs and tests here: the HTTP server (JDK HttpServer on 127.0.0.1), auth, accounts, ratings and lists kept in memory.
package tmdb;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.Collectors;
import java.util.zip.*;
import tmdb.Catalogue.ApiError;
import tmdb.Catalogue.Q;

import static tmdb.Catalogue.*;

/**
 * A small working replacement of TMDB's v3/v4 web API at http://127.0.0.1:PORT/ (paths 3/... and 4/...), images at
 * http://127.0.0.1:PORT/t/p/{size}/{file}, and the browser's approval page at /auth/access?request_token=.
 */
public final class TmdbStubServer {
  /** The bearer token the app must send (system property tmdb.token) unless another is given to start(). */
  public static final String API_TOKEN = "tmdb-stub-api-token";

  private static final List<String> LIST_SORTS = List.of("original_order.asc", "original_order.desc", "vote_average.asc", "vote_average.desc",
      "primary_release_date.asc", "primary_release_date.desc", "title.asc", "title.desc");
  private static final String UPDATED = "The item/record was updated successfully.", DELETED = "The item/record was deleted successfully.";
  private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

  /** Titles taken off TMDB since a list named them ("movie/1001"): their details and pieces answer 404. */
  public final Set<String> withdrawn = ConcurrentHashMap.newKeySet();

  private final HttpServer server;
  private final ExecutorService pool;
  private final String token;
  private final int pageSize;
  private final boolean log = Boolean.getBoolean("tmdb.stub.log");
  private final Catalogue cat;
  private final Browse browse;
  private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
  private final Instant started = Instant.now().truncatedTo(ChronoUnit.SECONDS);

  // In-memory state, guarded by `this`.
  private final Map<String, Account> accounts = new LinkedHashMap<>();
  private final Map<String, RequestToken> requestTokens = new HashMap<>();
  private final Map<String, Account> accessTokens = new HashMap<>(), sessions = new HashMap<>();
  private final Map<Integer, UserList> lists = new LinkedHashMap<>();
  private int nextListId = 8400001;
  private long seq;

  private static final class Account {
    final JsonObject raw;
    final Map<String, Long> favorites = new LinkedHashMap<>(), watchlist = new LinkedHashMap<>();
    final Map<String, double[]> ratings = new LinkedHashMap<>(); // key "movie:1001" -> {value, seq}
    Account(JsonObject raw) { this.raw = raw; }
    int id() { return i(raw, "id"); }
    String objectId() { return s(raw, "object_id"); }
  }
  /**
   * Request tokens here never expire and stay valid until exchanged once for an access token,
   * whereas TMDB's request tokens expire after a while.
   */
  private static final class RequestToken {
    final String redirectTo;
    Account approvedBy;
    boolean used;
    RequestToken(String redirectTo) { this.redirectTo = redirectTo; }
  }
  private static final class UserList {
    int id; Account owner; String name, description, lang, country, sortBy = "original_order.asc"; boolean isPublic; long created, updated;
    final Map<String, Long> items = new LinkedHashMap<>();
  }

  private TmdbStubServer(int port, String token, int pageSize) throws IOException {
    this.token = token;
    this.pageSize = pageSize;
    this.cat = Catalogue.load();
    this.browse = new Browse(cat);
    for (JsonObject a : cat.accounts) accounts.put(s(a, "object_id"), new Account(a));
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "tmdb-stub"); t.setDaemon(true); return t; });
    server.setExecutor(pool);
    server.createContext("/", this::handle);
    server.start();
  }

  /** Starts on the port (0 = a free one) with the token API_TOKEN and the page size of system property tmdb.stub.pageSize (default 20). */
  public static TmdbStubServer start(int port) { return start(port, API_TOKEN); }
  public static TmdbStubServer start(int port, String apiToken) { return start(port, apiToken, Integer.getInteger("tmdb.stub.pageSize", 20)); }
  public static TmdbStubServer start(int port, String apiToken, int pageSize) {
    try { return new TmdbStubServer(port, apiToken, Math.max(1, pageSize)); } catch (IOException e) { throw new IllegalStateException(e); }
  }

  public void stop() { server.stop(0); pool.shutdownNow(); }
  public int port() { return server.getAddress().getPort(); }
  /** The API base: http://127.0.0.1:PORT/ (v3 under 3/, v4 under 4/). */
  public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
  public String imageBaseUrl() { return baseUrl() + "t/p/"; }
  /** The page a browser opens to approve a request token (TMDB's www.themoviedb.org/auth/access). */
  public String approvalUrl(String requestToken) { return baseUrl() + "auth/access?request_token=" + requestToken; }
  public String apiToken() { return token; }
  public int pageSize() { return pageSize; }
  /** The signed-in user's v4 account id (account_object_id); accountNumber() is its v3 id. */
  public String accountId() { return signedIn().objectId(); }
  public int accountNumber() { return signedIn().id(); }

  /** Acts as the user's browser: approves a v4 request token as the stub's signed-in user. False if the token is unknown or used. */
  public synchronized boolean approve(String requestToken) {
    RequestToken rt = requestTokens.get(requestToken);
    if (rt == null || rt.used) return false;
    rt.approvedBy = signedIn();
    return true;
  }

  /**
   * The browser user is fixed as the first account the catalogue loads, so every approval in this
   * stub goes to that account; on TMDB the approving user is whoever signs in.
   */
  private Account signedIn() { return accounts.values().iterator().next(); }

  public static void main(String[] args) throws InterruptedException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    TmdbStubServer s = start(port, System.getProperty("tmdb.token", API_TOKEN));
    System.out.println("TMDB stand-in at " + s.baseUrl() + " (images " + s.imageBaseUrl() + "), bearer token " + s.apiToken() + ", page size " + s.pageSize());
    Thread.currentThread().join();
  }

  // ---------- HTTP ----------

  private final class Req {
    final String method, path;
    final Q q;
    final List<String> bearers = new ArrayList<>();
    final JsonObject body;
    int status = 200;
    String[] g;
    Req(HttpExchange ex, String path, Map<String, String> params) throws IOException {
      method = ex.getRequestMethod();
      this.path = path;
      q = new Q(params, pageSize);
      for (String h : ex.getRequestHeaders().getOrDefault("Authorization", List.of()))
        for (String part : h.split(",")) if (part.trim().regionMatches(true, 0, "Bearer ", 0, 7)) bearers.add(part.trim().substring(7).trim());
      String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      JsonObject b = new JsonObject();
      try { JsonElement e = text.isBlank() ? null : JsonParser.parseString(text); if (e != null && e.isJsonObject()) b = e.getAsJsonObject(); } catch (RuntimeException ignored) { }
      body = b;
    }
    boolean at(String m, String regex) {
      if (!method.equals(m)) return false;
      Matcher x = Pattern.compile(regex).matcher(path);
      if (!x.matches()) return false;
      g = new String[x.groupCount() + 1];
      for (int n = 0; n <= x.groupCount(); n++) g[n] = x.group(n);
      return true;
    }
    int n(int group) { try { return Integer.parseInt(g[group]); } catch (NumberFormatException e) { throw ApiError.notFound(); } }
    String lang() { return q.lang(); }
  }

  private void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    try {
      Map<String, String> params = new LinkedHashMap<>();
      String raw = ex.getRequestURI().getRawQuery();
      if (raw != null) for (String kv : raw.split("&")) {
        int eq = kv.indexOf('=');
        if (!kv.isEmpty()) params.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
      }
      if (log) System.out.println("[tmdb-stub] " + ex.getRequestMethod() + " " + ex.getRequestURI());
      if (path.startsWith("/t/p/")) { image(ex, path); return; }
      if (path.equals("/auth/access") || path.equals("/auth/access/")) { approvalPage(ex, params.get("request_token")); return; }
      if (!path.startsWith("/3/") && !path.startsWith("/4/")) throw ApiError.notFound();
      String p = path.substring(3).replaceAll("/+$", "");
      Req r = new Req(ex, p, params);
      JsonElement out;
      synchronized (this) {
        checkKey(r);
        out = path.startsWith("/4/") ? v4(r) : v3(r);
      }
      send(ex, r.status, out);
    } catch (ApiError e) {
      send(ex, e.http, obj("status_code", e.code, "status_message", e.getMessage(), "success", false));
    } catch (RuntimeException e) {
      e.printStackTrace();
      send(ex, 500, obj("status_code", 11, "status_message", "Internal error: Something went wrong, contact TMDB.", "success", false));
    }
  }

  private void send(HttpExchange ex, int status, JsonElement body) throws IOException {
    byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
    ex.sendResponseHeaders(status, bytes.length);
    ex.getResponseBody().write(bytes);
    ex.close();
  }

  /** Reads need the API token (or a user's access token, or api_key); a missing or wrong one is TMDB's 401. */
  private void checkKey(Req r) {
    boolean ok = r.bearers.stream().anyMatch(b -> b.equals(token) || accessTokens.containsKey(b)) || token.equals(r.q.get("api_key"));
    if (!ok) throw new ApiError(401, 7, "Invalid API key: You must be granted a valid key.");
  }
  private Account user(Req r) {
    for (String b : r.bearers) if (accessTokens.containsKey(b)) return accessTokens.get(b);
    throw new ApiError(401, 36, "This token hasn't been granted write permission by the user.");
  }
  private Account session(Req r) {
    Account a = sessions.get(r.q.get("session_id"));
    if (a == null) throw ApiError.denied();
    return a;
  }
  private Account accountAt(String pathId) {
    for (Account a : accounts.values()) if (a.objectId().equals(pathId) || String.valueOf(a.id()).equals(pathId)) return a;
    throw ApiError.notFound();
  }
  /** The session's account, which must be the one in the path. */
  private Account sessionFor(Req r, String pathId) {
    Account a = session(r);
    if (accountAt(pathId) != a) throw ApiError.denied();
    return a;
  }
  private String newId(String prefix) { return prefix + UUID.randomUUID().toString().replace("-", ""); }
  /**
   * Timestamps such as created_at and updated_at are the server's start second plus a sequence
   * counter in seconds, so they keep the order of changes but are not clock times, unlike TMDB,
   * which records when each change happened.
   */
  private String time(long n) { return TIME.format(started.plusSeconds(n)); }
  private static JsonObject status(int code, String message) { return obj("success", true, "status_code", code, "status_message", message); }

  // ---------- v3 ----------

  private JsonElement v3(Req r) {
    String lang = r.lang();
    if (r.at("GET", "(movie|tv|person)/(\\d+)(/.*)?") && withdrawn.contains(r.g[1] + "/" + r.g[2])) throw ApiError.notFound();
    if (r.at("GET", "(movie|tv|person)/(\\d+)")) return withAppends(cat.item(r.g[1], r.n(2)), r);
    if (r.at("GET", "tv/(\\d+)/season/(\\d+)")) return withAppends(cat.season(r.n(1), r.n(2)), r);
    if (r.at("GET", "tv/(\\d+)/season/(\\d+)/episode/(\\d+)")) return withAppends(cat.episode(r.n(1), r.n(2), r.n(3)), r);
    if (r.at("POST", "(movie|tv)/(\\d+)/rating") || r.at("DELETE", "(movie|tv)/(\\d+)/rating")) return rate(r, cat.item(r.g[1], r.n(2)));
    if (r.at("GET", "(movie|tv)/(\\d+)/account_states")) return accountStates(session(r), cat.item(r.g[1], r.n(2)));
    if (r.at("GET", "tv/(\\d+)/season/(\\d+)/episode/(\\d+)/(.+)")) return piece(cat.episode(r.n(1), r.n(2), r.n(3)), r.g[4], r);
    if (r.at("GET", "tv/(\\d+)/season/(\\d+)/(.+)")) return piece(cat.season(r.n(1), r.n(2)), r.g[3], r);
    if (r.at("GET", "(movie|tv|person)/(\\d+)/(.+)")) return piece(cat.item(r.g[1], r.n(2)), r.g[3], r);
    if (r.at("GET", "person/popular")) return browse.popularPeople(r.q);
    if (r.at("GET", "collection/(\\d+)")) return cat.collectionDetails(found(cat.collections.get(r.n(1))), lang);
    if (r.at("GET", "(company|network)/(\\d+)")) {
      JsonObject c = found(cat.companies.get(r.n(2)));
      if (c.has("network") != r.g[1].equals("network")) throw ApiError.notFound();
      return cat.company(c);
    }
    if (r.at("GET", "review/([^/]+)")) return cat.reviewById(r.g[1]);
    if (r.at("GET", "keyword/(\\d+)")) { String k = cat.keywords.get(r.n(1)); if (k == null) throw ApiError.notFound(); return obj("id", r.n(1), "name", k); }
    if (r.at("GET", "trending/(all|movie|tv|person)/(day|week)")) return browse.trending(r.g[1], r.g[2], r.q);
    if (r.at("GET", "discover/(movie|tv)")) return browse.discover(r.g[1], r.q);
    if (r.at("GET", "search/(movie|tv|person|company|collection|keyword)")) return browse.search(r.g[1], r.q);
    if (r.at("GET", "find/(.+)")) return browse.find(r.g[1], r.q);
    if (r.at("GET", "configuration/countries")) return browse.countries();
    if (r.at("GET", "configuration/languages")) return browse.languages();
    if (r.at("GET", "account")) return accountJson(session(r));
    if (r.at("GET", "account/([^/]+)")) return accountJson(sessionFor(r, r.g[1]));
    if (r.at("POST", "account/([^/]+)/(favorite|watchlist)")) return mark(sessionFor(r, r.g[1]), r.g[2], r.body);
    if (r.at("POST", "authentication/session/convert/4")) {
      Account a = accessTokens.get(s(r.body, "access_token"));
      if (a == null) throw ApiError.denied();
      String id = newId("");
      sessions.put(id, a);
      return obj("success", true, "session_id", id);
    }
    if (r.at("DELETE", "authentication/session")) {
      if (sessions.remove(String.valueOf(s(r.body, "session_id"))) == null) throw new ApiError(404, 6, "Invalid id: The pre-requisite id is invalid or not found.");
      return obj("success", true);
    }
    throw ApiError.notFound();
  }

  private static JsonObject found(JsonObject o) { if (o == null) throw ApiError.notFound(); return o; }

  private JsonObject withAppends(JsonObject item, Req r) {
    JsonObject out = cat.details(item, r.lang());
    String append = r.q.get("append_to_response");
    if (append != null) for (String name : append.split(",")) {
      name = name.trim();
      if (name.equals("account_states")) {
        Account a = sessions.get(r.q.get("session_id"));
        if (a != null && ("movie".equals(kind(item)) || "tv".equals(kind(item)))) out.add(name, accountStates(a, item));
        continue;
      }
      JsonElement p = cat.piece(item, name, r.q);
      if (p != null) out.add(name, p);
    }
    return out;
  }
  private JsonElement piece(JsonObject item, String name, Req r) {
    JsonElement p = cat.piece(item, name, r.q);
    if (p == null) throw ApiError.notFound();
    return p;
  }

  // ---------- account (v3 with session_id) ----------

  private JsonObject accountJson(Account a) {
    JsonObject raw = a.raw;
    return obj("avatar", obj("gravatar", obj("hash", s(raw, "gravatar")), "tmdb", obj("avatar_path", s(raw, "avatar_path"))), "id", a.id(),
        "iso_639_1", s(raw, "iso_639_1"), "iso_3166_1", s(raw, "iso_3166_1"), "name", s(raw, "name"), "include_adult", false, "username", s(raw, "username"));
  }

  private JsonObject accountStates(Account a, JsonObject item) {
    String key = kind(item) + ":" + id(item);
    double[] rating = a.ratings.get(key);
    return obj("id", id(item), "favorite", a.favorites.containsKey(key), "rated", rating == null ? (Object) false : obj("value", rating[0]), "watchlist", a.watchlist.containsKey(key));
  }

  private JsonObject rate(Req r, JsonObject item) {
    Account a = session(r);
    String key = kind(item) + ":" + id(item);
    if (r.method.equals("DELETE")) {
      a.ratings.remove(key);
      return status(13, DELETED);
    }
    JsonElement v = r.body.get("value");
    double value;
    try { value = v.getAsDouble(); } catch (RuntimeException e) { throw ApiError.invalid(); }
    if (value < 0.5) throw new ApiError(400, 18, "Value too low: Value must be greater than 0.");
    if (value > 10) throw new ApiError(400, 19, "Value too high: Value must be less than, or equal to 10.0.");
    if (value * 2 != Math.floor(value * 2)) throw new ApiError(400, 20, "Value invalid: Values must be a multiple of 0.50.");
    double[] old = a.ratings.put(key, new double[]{value, ++seq});
    if (old != null) a.ratings.get(key)[1] = old[1];
    r.status = old == null ? 201 : 200;
    return old == null ? status(1, "Success.") : status(12, UPDATED);
  }

  private JsonObject mark(Account a, String which, JsonObject body) {
    String type = s(body, "media_type");
    if (!"movie".equals(type) && !"tv".equals(type) || !body.has("media_id") || !body.has(which)) throw ApiError.invalid();
    JsonObject item = cat.item(type, i(body, "media_id"));
    Map<String, Long> set = which.equals("favorite") ? a.favorites : a.watchlist;
    String key = type + ":" + id(item);
    if (!body.get(which).getAsBoolean()) { set.remove(key); return status(13, DELETED); }
    if (set.containsKey(key)) return status(12, UPDATED);
    set.put(key, ++seq);
    return status(1, "Success.");
  }

  /** Favourites, watchlist, rated and recommendations of one kind, paged; sort_by created_at.asc|desc (default asc) or any title field. */
  private JsonObject accountMedia(Account a, String kindPath, String which, Q q) {
    String kind = kindPath.startsWith("movie") ? "movie" : "tv";
    Map<String, Long> added = new HashMap<>();
    List<JsonObject> items = new ArrayList<>();
    if (which.startsWith("recommendation")) {
      items = recommendations(a, kind);
      if (q.get("sort_by") != null) items.sort(cat.sorter(q.get("sort_by"), null, null));
    } else {
      Map<String, ?> source = which.startsWith("favorite") ? a.favorites : which.equals("watchlist") ? a.watchlist : a.ratings;
      for (Map.Entry<String, ?> e : source.entrySet()) {
        if (!e.getKey().startsWith(kind + ":")) continue;
        items.add(cat.item(kind, Integer.parseInt(e.getKey().substring(kind.length() + 1))));
        added.put(e.getKey(), e.getValue() instanceof double[] ? (long) ((double[]) e.getValue())[1] : (Long) e.getValue());
      }
      items.sort(cat.sorter(q.get("sort_by"), "created_at.asc", o -> added.get(kind(o) + ":" + id(o))));
    }
    return cat.page(items, q, o -> {
      JsonObject out = cat.summary(o, q.lang());
      double[] rating = a.ratings.get(kind(o) + ":" + id(o));
      if (which.equals("rated") && rating != null) {
        out.addProperty("rating", rating[0]);
        out.add("account_rating", obj("created_at", time((long) rating[1]), "value", rating[0]));
      }
      return out;
    });
  }

  /** Titles like the ones the user favourited, watchlisted or rated 6+, not yet seen; the most popular when there is nothing to go on. */
  private List<JsonObject> recommendations(Account a, String kind) {
    Set<String> seen = new HashSet<>(a.favorites.keySet());
    seen.addAll(a.watchlist.keySet());
    seen.addAll(a.ratings.keySet());
    List<JsonObject> seeds = new ArrayList<>();
    for (String k : seen) {
      double[] rating = a.ratings.get(k);
      if (k.startsWith(kind + ":") && (rating == null || rating[0] >= 6 || a.favorites.containsKey(k) || a.watchlist.containsKey(k)))
        seeds.add(cat.item(kind, Integer.parseInt(k.substring(kind.length() + 1))));
    }
    Collection<JsonObject> pool = kind.equals("movie") ? cat.movies.values() : cat.tv.values();
    Map<JsonObject, Integer> score = new HashMap<>();
    for (JsonObject t : pool) {
      if (seen.contains(kind + ":" + id(t))) continue;
      int sc = 0;
      for (JsonObject s : seeds) sc += cat.relatedScore(s, t, false);
      if (sc > 0 || seeds.isEmpty()) score.put(t, sc);
    }
    if (score.isEmpty()) for (JsonObject t : pool) if (!seen.contains(kind + ":" + id(t))) score.put(t, 0);
    return score.keySet().stream().sorted(Comparator.comparingInt((JsonObject t) -> -score.get(t)).thenComparingDouble(t -> -d(t, "popularity")).thenComparingInt(Catalogue::id))
        .collect(Collectors.toList());
  }

  // ---------- v4 ----------

  private JsonElement v4(Req r) {
    if (r.at("POST", "auth/request_token")) {
      String t = newId("");
      requestTokens.put(t, new RequestToken(s(r.body, "redirect_to")));
      return obj("status_message", "Success.", "request_token", t, "success", true, "status_code", 1);
    }
    if (r.at("POST", "auth/access_token")) {
      RequestToken rt = requestTokens.get(String.valueOf(s(r.body, "request_token")));
      if (rt == null || rt.used) throw new ApiError(401, 33, "Invalid request token: The request token is either expired or invalid.");
      if (rt.approvedBy == null) throw new ApiError(401, 36, "This request token hasn't been approved by the user.");
      rt.used = true;
      String access = newId("at");
      accessTokens.put(access, rt.approvedBy);
      return obj("account_id", rt.approvedBy.objectId(), "access_token", access, "success", true, "status_message", "Success.", "status_code", 1);
    }
    if (r.at("DELETE", "auth/access_token")) {
      if (accessTokens.remove(String.valueOf(s(r.body, "access_token"))) == null) throw new ApiError(404, 6, "Invalid id: The pre-requisite id is invalid or not found.");
      return status(13, DELETED);
    }
    if (r.at("GET", "account/([^/]+)/(movie|tv)/(favorites|rated|watchlist|recommendations)")) return accountMedia(accountAt(r.g[1]), r.g[2], r.g[3], r.q);
    if (r.at("GET", "account/([^/]+)/lists")) return accountLists(accountAt(r.g[1]), r.q);
    if (r.at("POST", "list")) {
      Account a = user(r);
      String name = s(r.body, "name");
      if (name == null || name.isBlank()) throw ApiError.invalid();
      UserList l = new UserList();
      l.id = nextListId++; l.owner = a; l.name = name; l.description = Objects.requireNonNullElse(s(r.body, "description"), "");
      l.lang = Objects.requireNonNullElse(s(r.body, "iso_639_1"), "en"); l.country = Objects.requireNonNullElse(s(r.body, "iso_3166_1"), "US");
      l.isPublic = !r.body.has("public") || r.body.get("public").isJsonNull() || r.body.get("public").getAsBoolean();
      l.created = l.updated = ++seq;
      lists.put(l.id, l);
      r.status = 201;
      return obj("status_message", "The item/record was created successfully.", "id", l.id, "success", true, "status_code", 1);
    }
    if (r.at("GET", "list/(\\d+)")) return listJson(list(r.n(1)), r.q);
    if (r.at("PUT", "list/(\\d+)")) {
      UserList l = owned(r);
      if (r.body.has("name") && !r.body.get("name").isJsonNull()) l.name = s(r.body, "name");
      if (r.body.has("description") && !r.body.get("description").isJsonNull()) l.description = s(r.body, "description");
      if (r.body.has("public") && !r.body.get("public").isJsonNull()) l.isPublic = r.body.get("public").getAsBoolean();
      if (r.body.has("sort_by") && !r.body.get("sort_by").isJsonNull()) {
        if (!LIST_SORTS.contains(s(r.body, "sort_by"))) throw ApiError.invalid();
        l.sortBy = s(r.body, "sort_by");
      }
      l.updated = ++seq;
      return status(12, UPDATED);
    }
    if (r.at("GET", "list/(\\d+)/clear")) {
      UserList l = owned(r);
      int n = l.items.size();
      l.items.clear(); l.updated = ++seq;
      return obj("items_deleted", n, "status_message", UPDATED, "id", l.id, "status_code", 12, "success", true);
    }
    if (r.at("DELETE", "list/(\\d+)")) { lists.remove(owned(r).id); return status(13, DELETED); }
    if (r.at("POST", "list/(\\d+)/items") || r.at("DELETE", "list/(\\d+)/items")) return listItems(r, owned(r));
    throw ApiError.notFound();
  }

  private UserList list(int id) { UserList l = lists.get(id); if (l == null) throw ApiError.notFound(); return l; }
  private UserList owned(Req r) {
    UserList l = list(r.n(1));
    if (user(r) != l.owner) throw ApiError.denied();
    return l;
  }

  private JsonObject listItems(Req r, UserList l) {
    JsonArray results = new JsonArray();
    boolean all = true;
    for (JsonElement e : arr(r.body, "items")) {
      JsonObject it = e.getAsJsonObject();
      String type = s(it, "media_type"), key = type + ":" + i(it, "media_id");
      boolean exists = ("movie".equals(type) ? cat.movies : "tv".equals(type) ? cat.tv : Map.of()).containsKey(i(it, "media_id"));
      boolean ok;
      switch (r.method) {
        case "POST": ok = exists && !l.items.containsKey(key); if (ok) l.items.put(key, ++seq); break;
        default: ok = l.items.remove(key) != null;
      }
      all &= ok;
      results.add(obj("media_type", type, "media_id", i(it, "media_id"), "success", ok));
    }
    l.updated = ++seq;
    return obj("status_message", all ? "Success." : "Some items could not be changed.", "results", results, "success", all, "status_code", all ? 1 : 5);
  }

  private List<JsonObject> listTitles(UserList l) {
    List<JsonObject> out = new ArrayList<>();
    for (String k : l.items.keySet()) { String[] p = k.split(":"); out.add(cat.item(p[0], Integer.parseInt(p[1]))); }
    return out;
  }

  /** What a list shows of itself in both its own page and the account's lists (figures summed over its titles, pictures from the first). */
  private JsonObject listHead(UserList l, List<JsonObject> titles) {
    JsonObject first = titles.isEmpty() ? null : titles.get(0);
    return obj("average_rating", round(titles.stream().mapToDouble(t -> d(t, "vote_average")).average().orElse(0), 2), "backdrop_path", first == null ? null : cat.backdrop(first),
        "description", l.description, "id", l.id, "iso_3166_1", l.country, "iso_639_1", l.lang, "name", l.name, "poster_path", first == null ? null : cat.poster(first),
        "revenue", titles.stream().mapToLong(t -> t.has("revenue") ? t.get("revenue").getAsLong() : 0).sum(), "runtime", titles.stream().mapToInt(t -> i(t, "runtime")).sum());
  }

  /** A v4 list with its items paged and sorted by sort_by (or the list's own sort). */
  private JsonObject listJson(UserList l, Q q) {
    List<JsonObject> titles = listTitles(l), sorted = new ArrayList<>(titles);
    sorted.sort(cat.sorter(q.get("sort_by") != null ? q.get("sort_by") : l.sortBy, "original_order.asc", o -> l.items.get(kind(o) + ":" + id(o))));
    JsonObject comments = new JsonObject(), objectIds = new JsonObject(), o = l.owner.raw;
    for (String k : l.items.keySet()) { put(comments, k, null); put(objectIds, k, hexId("list" + l.id + k)); }
    JsonObject out = with(listHead(l, titles), "comments", comments, "object_ids", objectIds, "public", l.isPublic, "sort_by", l.sortBy,
        "created_by", obj("avatar_path", s(o, "avatar_path"), "gravatar_hash", s(o, "gravatar"), "id", s(o, "object_id"), "name", s(o, "name"), "username", s(o, "username")));
    cat.page(sorted, q, t -> cat.summary(t, q.lang())).entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
    return out;
  }

  private JsonObject accountLists(Account a, Q q) {
    List<JsonObject> shaped = new ArrayList<>();
    for (UserList l : lists.values()) {
      if (l.owner != a) continue;
      List<JsonObject> titles = listTitles(l);
      JsonObject o = listHead(l, titles);
      shaped.add(with(o, "account_object_id", a.objectId(), "adult", 0, "created_at", time(l.created), "featured", 0, "number_of_items", titles.size(),
          "public", l.isPublic ? 1 : 0, "revenue", o.get("revenue").getAsString(), "sort_by", LIST_SORTS.indexOf(l.sortBy) + 1, "updated_at", time(l.updated)));
    }
    return cat.page(shaped, q, o -> o);
  }

  // ---------- browser pages and images ----------

  private void approvalPage(HttpExchange ex, String requestToken) throws IOException {
    RequestToken rt;
    synchronized (this) { rt = requestToken == null ? null : requestTokens.get(requestToken); }
    // Just opening this page approves the token at once for the fixed signed-in user, with no
    // login and no approve button, unlike TMDB's page, which asks the user to sign in and confirm.
    boolean ok = rt != null && approve(requestToken);
    if (ok && rt.redirectTo != null && !rt.redirectTo.isBlank()) {
      ex.getResponseHeaders().set("Location", rt.redirectTo);
      ex.sendResponseHeaders(302, -1);
      ex.close();
      return;
    }
    byte[] page = ("<!doctype html><meta charset=utf-8><title>TMDB stand-in</title><p>" + (ok ? "Approved for " + s(signedIn().raw, "username") + ". You can close this window." : "Unknown or used request token.") + "</p>").getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
    ex.sendResponseHeaders(ok ? 200 : 404, page.length);
    ex.getResponseBody().write(page);
    ex.close();
  }

  /** /t/p/{size}/{file}: a small solid PNG whose colour comes from the file name and whose shape from its first letter (p/h poster, b/s wide, l logo). */
  private void image(HttpExchange ex, String path) throws IOException {
    String[] parts = path.substring(5).split("/");
    if (parts.length != 2 || !parts[0].matches("original|[wh]\\d+") || !parts[1].matches("[A-Za-z0-9_.-]+\\.(jpg|jpeg|png|svg)")) {
      send(ex, 404, obj("status_code", 34, "status_message", "The resource you requested could not be found.", "success", false));
      return;
    }
    String file = parts[1];
    // The requested size is checked but then ignored: every file gets a tiny solid-colour PNG of a
    // fixed shape, even when its name ends in jpg or svg. TMDB's image server instead returns the
    // stored picture scaled to that size.
    int w = 16, h = 16;
    switch (file.charAt(0)) {
      case 'p': case 'h': w = 20; h = 30; break;
      case 'b': case 's': w = 32; h = 18; break;
      case 'l': w = 30; h = 10; break;
      default:
    }
    int hash = file.hashCode();
    int rgb = (60 + ((hash >>> 16) & 0xFF) * 3 / 5) << 16 | (60 + ((hash >>> 8) & 0xFF) * 3 / 5) << 8 | (60 + (hash & 0xFF) * 3 / 5);
    byte[] png = png(w, h, rgb);
    ex.getResponseHeaders().set("Content-Type", "image/png");
    ex.sendResponseHeaders(200, png.length);
    ex.getResponseBody().write(png);
    ex.close();
  }

  static byte[] png(int w, int h, int rgb) throws IOException {
    ByteArrayOutputStream raw = new ByteArrayOutputStream(), z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
    for (int y = 0; y < h; y++) { raw.write(0); for (int x = 0; x < w; x++) { raw.write(rgb >> 16 & 255); raw.write(rgb >> 8 & 255); raw.write(rgb & 255); } }
    try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { d.write(raw.toByteArray()); }
    out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
    ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
    DataOutputStream hd = new DataOutputStream(ihdr);
    hd.writeInt(w); hd.writeInt(h); hd.write(new byte[]{8, 2, 0, 0, 0});
    chunk(out, "IHDR", ihdr.toByteArray());
    chunk(out, "IDAT", z.toByteArray());
    chunk(out, "IEND", new byte[0]);
    return out.toByteArray();
  }
  private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
    DataOutputStream d = new DataOutputStream(out);
    byte[] t = type.getBytes(StandardCharsets.US_ASCII);
    CRC32 crc = new CRC32();
    crc.update(t); crc.update(data);
    d.writeInt(data.length); d.write(t); d.write(data); d.writeInt((int) crc.getValue());
  }
}
