// A stand-in for TMDB's web API, for runs and tests here: the catalogue (catalogue.json) and the TMDB-shaped JSON built from it.
package tmdb;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;
import java.util.function.*;
import java.util.stream.Collectors;

/** Loads the catalogue once and builds TMDB's JSON shapes (details, appended pieces, list results) from it. */
final class Catalogue {

  /** An API failure answered with TMDB's error JSON. */
  static final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int http, code;
    ApiError(int http, int code, String message) { super(message); this.http = http; this.code = code; }
    static ApiError notFound() { return new ApiError(404, 34, "The resource you requested could not be found."); }
    static ApiError invalid() { return new ApiError(422, 5, "Invalid parameters: Your request parameters are incorrect."); }
    static ApiError denied() { return new ApiError(401, 3, "Authentication failed: You do not have permissions to access the service."); }
  }

  /** Query parameters of one request. */
  static final class Q {
    final Map<String, String> p;
    final int pageSize;
    Q(Map<String, String> p, int pageSize) { this.p = p; this.pageSize = pageSize; }
    String get(String k) { String v = p.get(k); return v == null || v.isBlank() ? null : v.trim(); }
    String lang() { return get("language"); }
    Double num(String k) {
      String v = get(k);
      try { return v == null ? null : Double.valueOf(v); } catch (NumberFormatException e) { throw ApiError.invalid(); }
    }
    int page() {
      String v = get("page");
      if (v == null) return 1;
      try { int n = Integer.parseInt(v); if (n >= 1 && n <= 500) return n; } catch (NumberFormatException ignored) { }
      throw new ApiError(400, 22, "Invalid page: Pages start at 1 and max at 500. They are expected to be an integer.");
    }
  }

  final LocalDate today = LocalDate.now();
  final JsonObject root;
  final Map<Integer, JsonObject> movies = new LinkedHashMap<>(), tv = new LinkedHashMap<>(), people = new LinkedHashMap<>(),
      companies = new LinkedHashMap<>(), collections = new LinkedHashMap<>(), providers = new LinkedHashMap<>();
  final Map<String, JsonObject> seasons = new LinkedHashMap<>(), episodes = new LinkedHashMap<>();
  final Map<Integer, String> keywords = new LinkedHashMap<>();
  final Map<String, String[]> languages = new LinkedHashMap<>(), countries = new LinkedHashMap<>();
  final List<JsonObject> reviews = new ArrayList<>(), accounts = new ArrayList<>();
  /** Per person: credits found in the titles ({title, role...}), so people's credits are not stored twice. */
  final Map<Integer, List<Object[]>> castOf = new HashMap<>(), crewOf = new HashMap<>();

  static Catalogue load() {
    try (InputStream in = Catalogue.class.getResourceAsStream("/tmdb/catalogue.json")) {
      if (in == null) throw new IllegalStateException("resource /tmdb/catalogue.json not on the classpath");
      return new Catalogue(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private Catalogue(JsonObject json) {
    root = relativeDates(json).getAsJsonObject();
    for (String k : List.of("languages", "countries")) for (JsonElement e : root.getAsJsonArray(k)) {
      JsonArray a = e.getAsJsonArray();
      (k.equals("languages") ? languages : countries).put(a.get(0).getAsString(), new String[]{a.get(1).getAsString(), a.get(2).getAsString()});
    }
    for (JsonElement e : root.getAsJsonArray("providers")) { JsonArray a = e.getAsJsonArray(); providers.put(a.get(0).getAsInt(), obj("display_priority", a.get(2).getAsInt(), "logo_path", "/lpr" + a.get(0).getAsInt() + ".png", "provider_id", a.get(0).getAsInt(), "provider_name", a.get(1).getAsString())); }
    for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("keywords").entrySet()) keywords.put(Integer.valueOf(e.getKey()), e.getValue().getAsString());
    index("companies", "company", companies);
    index("collections", "collection", collections);
    index("people", "person", people);
    index("movies", "movie", movies);
    index("tv", "tv", tv);
    for (JsonElement e : root.getAsJsonArray("reviews")) reviews.add(e.getAsJsonObject());
    JsonElement acc = root.get("account");
    if (acc.isJsonArray()) acc.getAsJsonArray().forEach(a -> accounts.add(a.getAsJsonObject())); else accounts.add(acc.getAsJsonObject());
    people.values().forEach(p -> def(p, "dept", "Acting"));
    for (JsonObject t : tv.values()) { def(t, "original_name", s(t, "name")); def(t, "in_production", !s(t, "status").equals("Ended")); }
    for (JsonObject o : List.of(movies, tv).stream().flatMap(m -> m.values().stream()).collect(Collectors.toList())) {
      if (kind(o).equals("movie")) def(o, "original_title", s(o, "title"));
      def(o, "original_language", "en"); def(o, "spoken", List.of(s(o, "original_language")));
    }
    for (JsonObject m : movies.values()) credits(m, 0);
    for (JsonObject t : tv.values()) buildShow(t);
  }

  /** Indexes a title's cast {title, character, order, episodes} and crew {title, department, job, episodes} by person. */
  private int credits(JsonObject t, int episodes) {
    int n = 0;
    for (JsonElement c : arr(t, "cast")) { JsonArray a = c.getAsJsonArray(); credit(castOf, a.get(0).getAsInt(), t, a.get(1).getAsString(), n++, episodes); }
    for (JsonElement c : arr(t, "crew")) { JsonArray a = c.getAsJsonArray(); credit(crewOf, a.get(0).getAsInt(), t, a.get(1).getAsString(), a.get(2).getAsString(), episodes); }
    return n;
  }
  private static void credit(Map<Integer, List<Object[]>> into, int person, Object... v) { into.computeIfAbsent(person, k -> new ArrayList<>()).add(v); }

  private void index(String key, String kind, Map<Integer, JsonObject> into) {
    for (JsonElement e : root.getAsJsonArray(key)) { JsonObject o = e.getAsJsonObject(); o.addProperty("_kind", kind); into.put(o.get("id").getAsInt(), o); }
  }

  /** Seasons and episodes become their own objects; first/last air dates and counts are derived from them. */
  private void buildShow(JsonObject t) {
    int id = i(t, "id"), sn = 0, total = 0;
    Map<String, int[]> guests = new LinkedHashMap<>();
    JsonArray seasonList = new JsonArray();
    for (JsonElement se : arr(t, "seasons")) {
      JsonObject raw = se.getAsJsonObject();
      sn++;
      // Season ids are derived as show id times ten plus the number, so show 2001 season 2 gets
      // 20012, and seasons count from 1; TMDB season ids are separate database ids, and its shows
      // can have a season 0.
      JsonObject season = obj("_kind", "season", "_show", id, "id", id * 10 + sn, "season_number", sn, "name", "Season " + sn,
          "overview", raw.has("overview") ? s(raw, "overview") : "", "poster_path", "/p" + id + "s" + sn + ".jpg");
      JsonArray eps = new JsonArray();
      int en = 0;
      for (JsonElement ee : arr(raw, "eps")) {
        JsonArray a = ee.getAsJsonArray();
        JsonObject extra = a.size() > 5 ? a.get(5).getAsJsonObject() : new JsonObject();
        double va = a.get(4).getAsDouble();
        en++;
        // Episode ids are show×1000 + season×100 + episode, so show 2001 season 2 episode 3 gets
        // 2001203. Vote counts are made from the rating, so 7.5 on episode 3 gives 97 + 3 = 100,
        // and production codes from the numbers, giving 203; TMDB carries recorded figures for
        // these fields instead.
        JsonObject ep = obj("_kind", "episode", "_show", id, "id", id * 1000 + sn * 100 + en, "name", a.get(0), "overview", a.get(1), "air_date", a.get(2),
            "episode_number", en, "season_number", sn, "runtime", a.get(3), "vote_average", va, "vote_count", va > 0 ? (int) (va * 13) + en : 0,
            "still_path", "/s" + id + "s" + sn + "e" + en + ".jpg", "production_code", String.format("%d%02d", sn, en), "_g", extra.has("g") ? extra.get("g") : new JsonArray());
        if (extra.has("tr")) ep.add("tr", extra.get("tr"));
        if (extra.has("stills")) ep.add("stills", extra.get("stills"));
        for (JsonElement g : arr(ep, "_g")) { JsonArray ga = g.getAsJsonArray(); guests.computeIfAbsent(ga.get(0).getAsInt() + "\n" + ga.get(1).getAsString(), k -> new int[1])[0]++; }
        eps.add(ep);
        episodes.put(id + "/" + sn + "/" + en, ep);
      }
      season.add("_eps", eps);
      season.addProperty("air_date", eps.isEmpty() ? null : s(eps.get(0).getAsJsonObject(), "air_date"));
      seasons.put(id + "/" + sn, season);
      seasonList.add(season);
      total += eps.size();
    }
    t.add("_seasons", seasonList);
    t.addProperty("_episodes", total);
    List<JsonObject> all = episodesOf(t);
    t.addProperty("first_air_date", all.isEmpty() ? null : s(all.get(0), "air_date"));
    int order = credits(t, total);
    for (Map.Entry<String, int[]> g : guests.entrySet()) { String[] k = g.getKey().split("\n"); credit(castOf, Integer.parseInt(k[0]), t, k[1], order++, g.getValue()[0]); }
  }

  List<JsonObject> episodesOf(JsonObject show) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement s : arr(show, "_seasons")) for (JsonElement e : arr(s.getAsJsonObject(), "_eps")) out.add(e.getAsJsonObject());
    return out;
  }

  private JsonElement relativeDates(JsonElement e) {
    // A string such as @-30 becomes the date 30 days before the load day, so every date served
    // shifts with the day of the run, unlike the fixed dates the real API returns.
    if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("@[+-]?\\d+"))
      return new JsonPrimitive(today.plusDays(Long.parseLong(e.getAsString().substring(1).replace("+", ""))).toString());
    if (e.isJsonArray()) { JsonArray a = e.getAsJsonArray(); for (int i = 0; i < a.size(); i++) a.set(i, relativeDates(a.get(i))); }
    if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(relativeDates(en.getValue()));
    return e;
  }

  // ---------- small JSON helpers ----------

  static String s(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
  static int i(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsInt(); }
  static double d(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsDouble(); }
  static JsonArray arr(JsonObject o, String k) { JsonElement e = o.get(k); return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }
  static String kind(JsonObject o) { return s(o, "_kind"); }
  static int id(JsonObject o) { return i(o, "id"); }

  static JsonElement je(Object v) {
    if (v == null) return JsonNull.INSTANCE;
    if (v instanceof JsonElement) return (JsonElement) v;
    if (v instanceof String) return new JsonPrimitive((String) v);
    if (v instanceof Number) return new JsonPrimitive((Number) v);
    if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
    if (v instanceof Iterable) { JsonArray a = new JsonArray(); for (Object x : (Iterable<?>) v) a.add(je(x)); return a; }
    throw new IllegalArgumentException(String.valueOf(v));
  }
  static void put(JsonObject o, String k, Object v) { o.add(k, je(v)); }
  static void def(JsonObject o, String k, Object v) { if (!o.has(k)) put(o, k, v); }
  static JsonObject obj(Object... kv) { return with(new JsonObject(), kv); }
  static JsonObject with(JsonObject o, Object... kv) { for (int n = 0; n < kv.length; n += 2) put(o, (String) kv[n], kv[n + 1]); return o; }
  static double round(double v, int places) { double f = Math.pow(10, places); return Math.round(v * f) / f; }

  /** A 24-hex id derived from a seed, in the form TMDB uses for credit, video and review ids. */
  static String hexId(String seed) {
    return String.format("%08x%08x%08x", seed.hashCode(), (seed + "#").hashCode(), (seed + "$").hashCode());
  }

  JsonObject translation(JsonObject o, String lang) {
    if (lang == null || !o.has("tr")) return null;
    JsonObject tr = o.getAsJsonObject("tr");
    if (tr.has(lang)) return tr.getAsJsonObject(lang);
    String l2 = lang.length() > 2 ? lang.substring(0, 2) : lang;
    for (Map.Entry<String, JsonElement> e : tr.entrySet()) if (e.getKey().startsWith(l2)) return e.getValue().getAsJsonObject();
    return null;
  }

  /** The field in the asked language where the catalogue has it, else the catalogue's own (English) text. */
  String text(JsonObject o, String field, String lang) {
    JsonObject t = translation(o, lang);
    if (t != null && t.has(field) && !t.get(field).getAsString().isBlank()) return t.get(field).getAsString();
    return s(o, field);
  }

  /**
   * Image paths are built from ids and letters, such as /p1001a.jpg for movie 1001's first poster,
   * whereas TMDB paths are arbitrary file names.
   */
  String poster(JsonObject o) {
    switch (kind(o)) {
      case "season": return s(o, "poster_path");
      case "collection": return "/pc" + id(o) + ".jpg";
      case "person": return "/h" + id(o) + "a.jpg";
      default: return i(o, "posters") > 0 ? "/p" + id(o) + "a.jpg" : null;
    }
  }
  String backdrop(JsonObject o) {
    if ("collection".equals(kind(o))) return "/bc" + id(o) + ".jpg";
    return i(o, "backdrops") > 0 ? "/b" + id(o) + "a.jpg" : null;
  }

  /**
   * Only German gets translated genre names here; any other language gets the English name,
   * whereas TMDB localises genres into many languages.
   */
  JsonObject genre(int gid, String lang) {
    JsonObject g = root.getAsJsonObject("genres"), de = g.getAsJsonObject("de");
    String k = String.valueOf(gid);
    String name = lang != null && lang.startsWith("de") && de.has(k) ? s(de, k) : g.getAsJsonObject("movie").has(k) ? s(g.getAsJsonObject("movie"), k) : s(g.getAsJsonObject("tv"), k);
    return obj("id", gid, "name", name);
  }

  static Set<String> ids(JsonObject o, String k) {
    Set<String> out = new LinkedHashSet<>();
    for (JsonElement e : arr(o, k)) out.add(e.isJsonArray() ? e.getAsJsonArray().get(0).getAsString() : e.getAsString());
    return out;
  }

  /** The date a title is sorted and windowed by: a movie's primary release, a show's first air date. */
  static String date(JsonObject o) {
    String d = "movie".equals(kind(o)) ? s(o, "release_date") : s(o, "first_air_date");
    return d == null ? "" : d;
  }
  static String title(JsonObject o) { return "movie".equals(kind(o)) ? s(o, "title") : s(o, "name"); }

  JsonObject item(String kind, int id) {
    JsonObject o = switch (kind) {
      case "movie" -> movies.get(id);
      case "tv" -> tv.get(id);
      case "person" -> people.get(id);
      default -> null;
    };
    if (o == null) throw ApiError.notFound();
    return o;
  }
  JsonObject season(int tvId, int n) { item("tv", tvId); JsonObject s = seasons.get(tvId + "/" + n); if (s == null) throw ApiError.notFound(); return s; }
  JsonObject episode(int tvId, int n, int e) { season(tvId, n); JsonObject x = episodes.get(tvId + "/" + n + "/" + e); if (x == null) throw ApiError.notFound(); return x; }
  JsonObject showOf(JsonObject seasonOrEpisode) { return tv.get(i(seasonOrEpisode, "_show")); }

  // ---------- list results ----------

  JsonObject summary(JsonObject o, String lang) {
    switch (kind(o)) {
      case "movie":
        return obj("adult", false, "backdrop_path", backdrop(o), "genre_ids", je(arr(o, "genres")), "id", id(o), "original_language", s(o, "original_language"),
            "original_title", s(o, "original_title"), "overview", text(o, "overview", lang), "popularity", d(o, "popularity"), "poster_path", poster(o),
            "release_date", s(o, "release_date"), "title", text(o, "title", lang), "video", false, "vote_average", d(o, "vote_average"), "vote_count", i(o, "vote_count"), "media_type", "movie");
      case "tv":
        return obj("adult", false, "backdrop_path", backdrop(o), "genre_ids", je(arr(o, "genres")), "id", id(o), "origin_country", je(arr(o, "countries")),
            "original_language", s(o, "original_language"), "original_name", s(o, "original_name"), "overview", text(o, "overview", lang), "popularity", d(o, "popularity"),
            "poster_path", poster(o), "first_air_date", s(o, "first_air_date"), "name", text(o, "name", lang), "vote_average", d(o, "vote_average"), "vote_count", i(o, "vote_count"), "media_type", "tv");
      case "person": {
        JsonObject p = personBrief(o);
        JsonArray known = new JsonArray();
        knownFor(o).stream().limit(3).forEach(t -> known.add(summary(t, lang)));
        put(p, "known_for", known);
        put(p, "media_type", "person");
        return p;
      }
      case "collection":
        return obj("adult", false, "backdrop_path", backdrop(o), "id", id(o), "name", text(o, "name", lang), "original_language", "en", "original_name", s(o, "name"),
            "overview", text(o, "overview", lang), "poster_path", poster(o), "media_type", "collection");
      case "company":
        return obj("id", id(o), "logo_path", "/lco" + id(o) + ".png", "name", s(o, "name"), "origin_country", s(o, "origin_country"));
      default:
        throw new IllegalStateException(kind(o));
    }
  }

  List<JsonObject> knownFor(JsonObject person) {
    LinkedHashSet<JsonObject> t = new LinkedHashSet<>();
    for (Object[] c : castOf.getOrDefault(id(person), List.of())) t.add((JsonObject) c[0]);
    for (Object[] c : crewOf.getOrDefault(id(person), List.of())) t.add((JsonObject) c[0]);
    return t.stream().sorted(Comparator.comparingDouble((JsonObject x) -> -d(x, "popularity"))).collect(Collectors.toList());
  }

  JsonObject personBrief(JsonObject p) {
    return obj("adult", false, "gender", i(p, "gender"), "id", id(p), "known_for_department", s(p, "dept"), "name", s(p, "name"),
        "original_name", s(p, "name"), "popularity", d(p, "popularity"), "profile_path", poster(p));
  }

  JsonObject page(List<JsonObject> items, Q q, Function<JsonObject, JsonObject> shape) {
    int page = q.page(), size = q.pageSize, from = Math.min(items.size(), (page - 1) * size), to = Math.min(items.size(), from + size);
    JsonArray results = new JsonArray();
    for (JsonObject o : items.subList(from, to)) results.add(shape.apply(o));
    return obj("page", page, "results", results, "total_pages", Math.max(1, (items.size() + size - 1) / size), "total_results", items.size());
  }

  /** TMDB's sort_by ("field.asc|desc"); created_at and original_order use the given order of addition. */
  Comparator<JsonObject> sorter(String sortBy, String fallback, ToLongFunction<JsonObject> added) {
    String sb = sortBy == null ? fallback : sortBy;
    int dot = sb.lastIndexOf('.');
    String field = dot > 0 ? sb.substring(0, dot) : sb;
    boolean desc = !(dot > 0 && sb.substring(dot + 1).equals("asc"));
    Comparator<JsonObject> c;
    switch (field) {
      case "popularity": case "vote_average": case "vote_count": case "revenue": case "budget":
        c = Comparator.comparingDouble(o -> d(o, field)); break;
      case "primary_release_date": case "release_date": case "first_air_date":
        c = Comparator.comparing(Catalogue::date); break;
      case "title": case "name":
        c = Comparator.comparing(o -> title(o).toLowerCase(Locale.ROOT)); break;
      case "original_title": case "original_name":
        c = Comparator.comparing(o -> ("movie".equals(kind(o)) ? s(o, "original_title") : s(o, "original_name")).toLowerCase(Locale.ROOT)); break;
      case "created_at": case "original_order":
        if (added != null) { c = Comparator.comparingLong(added); break; }
      default:
        c = Comparator.comparingDouble(o -> d(o, "popularity"));
        desc = true;
    }
    if (desc) c = c.reversed();
    return c.thenComparingInt(Catalogue::id);
  }

  // ---------- details ----------

  JsonObject details(JsonObject o, String lang) {
    switch (kind(o)) {
      case "movie": return movieDetails(o, lang);
      case "tv": return tvDetails(o, lang);
      case "season": return seasonDetails(o, lang);
      case "episode": return episodeFull(o, lang);
      case "person": return personDetails(o, lang);
      case "collection": return collectionDetails(o, lang);
      default: return company(o);
    }
  }

  private JsonArray companiesOf(JsonObject o, String key) {
    JsonArray a = new JsonArray();
    for (String c : ids(o, key)) a.add(summary(companies.get(Integer.valueOf(c)), null));
    return a;
  }
  private JsonArray countriesOf(JsonObject o) {
    JsonArray a = new JsonArray();
    for (String c : ids(o, "countries")) a.add(obj("iso_3166_1", c, "name", countries.containsKey(c) ? countries.get(c)[0] : c));
    return a;
  }
  private JsonArray spokenOf(JsonObject o) {
    JsonArray a = new JsonArray();
    for (String l : ids(o, "spoken")) { String[] n = languages.getOrDefault(l, new String[]{l, l}); a.add(obj("english_name", n[0], "iso_639_1", l, "name", n[1])); }
    return a;
  }
  private JsonArray genresOf(JsonObject o, String lang) {
    JsonArray a = new JsonArray();
    for (JsonElement g : arr(o, "genres")) a.add(genre(g.getAsInt(), lang));
    return a;
  }

  JsonObject movieDetails(JsonObject m, String lang) {
    JsonObject c = m.has("collection") ? collections.get(i(m, "collection")) : null, o = summary(m, lang);
    o.remove("genre_ids"); o.remove("media_type");
    return with(o, "belongs_to_collection", c == null ? null : obj("id", id(c), "name", text(c, "name", lang), "poster_path", poster(c), "backdrop_path", backdrop(c)),
        "budget", m.get("budget"), "genres", genresOf(m, lang), "homepage", m.has("homepage") ? s(m, "homepage") : "", "imdb_id", externalIds(m).get("imdb_id"),
        "origin_country", je(arr(m, "countries")), "production_companies", companiesOf(m, "companies"), "production_countries", countriesOf(m),
        "revenue", m.get("revenue"), "runtime", i(m, "runtime"), "spoken_languages", spokenOf(m), "status", m.has("status") ? s(m, "status") : "Released",
        "tagline", m.has("tagline") ? text(m, "tagline", lang) : "");
  }

  JsonObject tvDetails(JsonObject t, String lang) {
    JsonArray createdBy = new JsonArray(), seasonsOut = new JsonArray();
    for (String pid : ids(t, "created_by")) {
      JsonObject p = people.get(Integer.valueOf(pid));
      createdBy.add(obj("id", id(p), "credit_id", hexId("creator" + id(t) + "/" + pid), "name", s(p, "name"), "original_name", s(p, "name"), "gender", i(p, "gender"), "profile_path", poster(p)));
    }
    for (JsonElement se : arr(t, "_seasons")) seasonsOut.add(seasonBrief(se.getAsJsonObject(), lang));
    JsonObject last = null, next = null, o = summary(t, lang);
    for (JsonObject e : episodesOf(t)) if (s(e, "air_date").compareTo(today.toString()) <= 0) last = e; else if (next == null) next = e;
    o.remove("genre_ids"); o.remove("media_type");
    return with(o, "created_by", createdBy, "episode_run_time", je(arr(t, "run")), "genres", genresOf(t, lang), "homepage", t.has("homepage") ? s(t, "homepage") : "",
        "in_production", t.get("in_production"), "languages", je(arr(t, "spoken")), "last_air_date", last == null ? null : s(last, "air_date"),
        "last_episode_to_air", last == null ? null : episodeBrief(last, lang), "next_episode_to_air", next == null ? null : episodeBrief(next, lang),
        "networks", companiesOf(t, "networks"), "number_of_episodes", i(t, "_episodes"), "number_of_seasons", arr(t, "_seasons").size(),
        "production_companies", companiesOf(t, "companies"), "production_countries", countriesOf(t), "seasons", seasonsOut, "spoken_languages", spokenOf(t),
        "status", s(t, "status"), "tagline", t.has("tagline") ? text(t, "tagline", lang) : "", "type", s(t, "type"));
  }

  JsonObject seasonBrief(JsonObject s, String lang) {
    return obj("air_date", s(s, "air_date"), "episode_count", arr(s, "_eps").size(), "id", id(s), "name", seasonName(s, lang),
        "overview", s(s, "overview"), "poster_path", s(s, "poster_path"), "season_number", i(s, "season_number"), "vote_average", seasonVote(s));
  }
  /**
   * Season names are generated, German or English, instead of the names TMDB stores per season.
   */
  String seasonName(JsonObject s, String lang) {
    return (lang != null && lang.startsWith("de") ? "Staffel " : "Season ") + i(s, "season_number");
  }
  double seasonVote(JsonObject s) {
    double sum = 0; int n = 0;
    for (JsonElement e : arr(s, "_eps")) { double v = d(e.getAsJsonObject(), "vote_average"); if (v > 0) { sum += v; n++; } }
    return n == 0 ? 0 : round(sum / n, 1);
  }

  JsonObject episodeBrief(JsonObject e, String lang) {
    JsonObject s = seasons.get(i(e, "_show") + "/" + i(e, "season_number"));
    boolean finale = i(e, "episode_number") == arr(s, "_eps").size();
    return obj("id", id(e), "name", text(e, "name", lang), "overview", text(e, "overview", lang), "vote_average", d(e, "vote_average"), "vote_count", i(e, "vote_count"),
        "air_date", s(e, "air_date"), "episode_number", i(e, "episode_number"), "episode_type", finale ? "finale" : "standard", "production_code", s(e, "production_code"),
        "runtime", i(e, "runtime"), "season_number", i(e, "season_number"), "show_id", i(e, "_show"), "still_path", s(e, "still_path"));
  }
  JsonObject episodeFull(JsonObject e, String lang) {
    // Episode crew here is the show's directing and writing crew, the same for every episode,
    // whereas TMDB lists each episode's own crew.
    return with(episodeBrief(e, lang), "crew", crewList(showOf(e), true), "guest_stars", castList(e, "_g", 500));
  }
  JsonObject seasonDetails(JsonObject s, String lang) {
    JsonArray eps = new JsonArray();
    for (JsonElement e : arr(s, "_eps")) eps.add(episodeFull(e.getAsJsonObject(), lang));
    return obj("_id", hexId("season" + id(s)), "air_date", s(s, "air_date"), "episodes", eps, "name", seasonName(s, lang), "overview", s(s, "overview"),
        "id", id(s), "poster_path", s(s, "poster_path"), "season_number", i(s, "season_number"), "show_id", i(s, "_show"), "vote_average", seasonVote(s));
  }

  JsonObject personDetails(JsonObject p, String lang) {
    return obj("adult", false, "also_known_as", je(arr(p, "aka")), "biography", text(p, "biography", lang), "birthday", s(p, "birthday"), "deathday", s(p, "deathday"),
        "gender", i(p, "gender"), "homepage", s(p, "homepage"), "id", id(p), "imdb_id", externalIds(p).get("imdb_id"),
        "known_for_department", s(p, "dept"), "name", s(p, "name"), "place_of_birth", s(p, "place"), "popularity", d(p, "popularity"), "profile_path", poster(p));
  }

  JsonObject collectionDetails(JsonObject c, String lang) {
    List<JsonObject> parts = movies.values().stream().filter(m -> i(m, "collection") == id(c)).sorted(Comparator.comparing(Catalogue::date)).collect(Collectors.toList());
    JsonArray a = new JsonArray();
    parts.forEach(m -> a.add(summary(m, lang)));
    return obj("id", id(c), "name", text(c, "name", lang), "overview", text(c, "overview", lang), "poster_path", poster(c), "backdrop_path", backdrop(c), "parts", a);
  }

  JsonObject company(JsonObject c) {
    JsonObject parent = c.has("parent") ? companies.get(i(c, "parent")) : null;
    return obj("description", c.has("description") ? s(c, "description") : "", "headquarters", s(c, "headquarters"), "homepage", s(c, "homepage"), "id", id(c),
        "logo_path", "/lco" + id(c) + ".png", "name", s(c, "name"), "origin_country", s(c, "origin_country"),
        "parent_company", parent == null ? null : obj("id", id(parent), "logo_path", "/lco" + id(parent) + ".png", "name", s(parent, "name")));
  }

  JsonObject review(JsonObject r, boolean full) {
    String date = s(r, "date");
    // Reviews dated by day alone get noon UTC, and updated_at always equals created_at, where TMDB
    // keeps separate timestamps.
    if (date.length() == 10) date += "T12:00:00.000Z";
    JsonObject o = obj("author", s(r, "author"), "author_details", obj("name", s(r, "author"), "username", s(r, "username"), "avatar_path", "/ar" + s(r, "username") + ".png",
        "rating", r.has("rating") ? r.get("rating").getAsDouble() : null), "content", s(r, "content"), "created_at", date, "id", s(r, "id"),
        "updated_at", date, "url", "https://www.themoviedb.org/review/" + s(r, "id"));
    if (full) {
      String[] m = s(r, "media").split(":");
      JsonObject t = item(m[0], Integer.parseInt(m[1]));
      // The review language is always en here, whatever the review.
      put(o, "iso_639_1", "en"); put(o, "media_id", id(t)); put(o, "media_title", title(t)); put(o, "media_type", m[0]);
    }
    return o;
  }
  JsonObject reviewById(String id) {
    for (JsonObject r : reviews) if (s(r, "id").equals(id)) return review(r, true);
    throw ApiError.notFound();
  }

  // ---------- appended pieces (append_to_response names, also served as sub-paths) ----------

  /** One appended piece of an item, or null when the name does not apply to that kind. */
  JsonElement piece(JsonObject o, String name, Q q) {
    String k = kind(o), lang = q.lang();
    JsonObject out;
    switch (name) {
      case "credits":
        // A season's credits are its show's full cast and crew, not limited to that season as in
        // TMDB.
        if (k.equals("movie") || k.equals("tv") || k.equals("season")) out = obj("cast", castList(k.equals("season") ? showOf(o) : o, "cast", 0), "crew", crewList(k.equals("season") ? showOf(o) : o, false));
        else if (k.equals("episode")) out = obj("cast", castList(showOf(o), "cast", 0), "crew", crewList(showOf(o), true), "guest_stars", castList(o, "_g", 500));
        else return null;
        break;
      case "aggregate_credits":
        if (!k.equals("tv") && !k.equals("season")) return null;
        out = aggregateCredits(k.equals("season") ? showOf(o) : o);
        break;
      case "images": out = images(o, q); break;
      case "videos": out = videos(o, q); break;
      case "reviews": {
        if (!k.equals("movie") && !k.equals("tv")) return null;
        String key = k + ":" + id(o);
        out = page(reviews.stream().filter(r -> s(r, "media").equals(key)).collect(Collectors.toList()), q, r -> review(r, false));
        break;
      }
      case "keywords": {
        if (!k.equals("movie") && !k.equals("tv")) return null;
        JsonArray a = new JsonArray();
        for (String kw : ids(o, "keywords")) a.add(obj("id", Integer.valueOf(kw), "name", keywords.get(Integer.valueOf(kw))));
        out = obj(k.equals("movie") ? "keywords" : "results", a);
        break;
      }
      case "recommendations": case "similar": {
        if (!k.equals("movie") && !k.equals("tv")) return null;
        List<JsonObject> list = related(o, name.equals("similar"));
        return page(list, q, t -> summary(t, lang));
      }
      case "external_ids": out = externalIds(o); break;
      case "translations": out = obj("translations", translations(o)); break;
      case "release_dates": {
        if (!k.equals("movie")) return null;
        JsonArray res = new JsonArray();
        Map<String, JsonArray> byCountry = new LinkedHashMap<>();
        for (String[] r : releases(o))
          byCountry.computeIfAbsent(r[0], c -> new JsonArray()).add(obj("certification", r[1], "descriptors", new JsonArray(), "iso_639_1", "", "note", "",
              "release_date", r[3] + "T00:00:00.000Z", "type", Integer.valueOf(r[2])));
        byCountry.forEach((c, a) -> res.add(obj("iso_3166_1", c, "release_dates", a)));
        out = obj("results", res);
        break;
      }
      case "content_ratings": {
        if (!k.equals("tv")) return null;
        JsonArray res = new JsonArray();
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("ratings").entrySet())
          res.add(obj("descriptors", new JsonArray(), "iso_3166_1", e.getKey(), "rating", e.getValue().getAsString()));
        out = obj("results", res);
        break;
      }
      case "watch/providers": {
        if (!k.equals("movie") && !k.equals("tv")) return null;
        JsonObject res = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("wp").entrySet()) {
          JsonObject c = obj("link", "https://www.themoviedb.org/" + k + "/" + id(o) + "/watch?locale=" + e.getKey());
          for (Map.Entry<String, JsonElement> t : e.getValue().getAsJsonObject().entrySet()) {
            JsonArray a = new JsonArray();
            t.getValue().getAsJsonArray().forEach(pid -> a.add(providers.get(pid.getAsInt())));
            c.add(t.getKey(), a);
          }
          res.add(e.getKey(), c);
        }
        out = obj("results", res);
        break;
      }
      case "movie_credits": case "tv_credits":
        if (!k.equals("person")) return null;
        out = personCredits(o, name.startsWith("movie") ? "movie" : "tv", lang);
        break;
      default:
        return null;
    }
    out.addProperty("id", id(o));
    return out;
  }

  /** Cast entries from [person, character] pairs; order counts on from `first`. */
  JsonArray castList(JsonObject t, String key, int first) {
    JsonArray a = new JsonArray();
    for (JsonElement c : arr(t, key)) {
      JsonArray x = c.getAsJsonArray();
      a.add(with(personBrief(people.get(x.get(0).getAsInt())), "cast_id", first + 1, "character", x.get(1), "credit_id", hexId(key + id(t) + "/" + x.get(0) + x.get(1).getAsString()), "order", first++));
    }
    return a;
  }
  JsonArray crewList(JsonObject t, boolean writersAndDirectors) {
    JsonArray a = new JsonArray();
    for (JsonElement c : arr(t, "crew")) {
      JsonArray x = c.getAsJsonArray();
      String dept = x.get(1).getAsString();
      if (!writersAndDirectors || dept.equals("Directing") || dept.equals("Writing"))
        a.add(with(personBrief(people.get(x.get(0).getAsInt())), "credit_id", hexId("crew" + id(t) + "/" + x.get(0) + x.get(2).getAsString()), "department", dept, "job", x.get(2)));
    }
    return a;
  }

  JsonObject aggregateCredits(JsonObject t) {
    JsonArray cast = new JsonArray(), crew = new JsonArray();
    // Each character credit becomes its own cast entry with one role, so a person with two
    // characters appears twice, whereas TMDB's aggregate credits give one entry per person with
    // all their roles.
    for (Object[] c : castOf.entrySet().stream().flatMap(e -> e.getValue().stream().filter(x -> x[0] == t).map(x -> new Object[]{e.getKey(), x[1], x[2], x[3]}))
        .sorted(Comparator.comparingInt(x -> (Integer) x[2])).collect(Collectors.toList())) {
      cast.add(with(personBrief(people.get((Integer) c[0])), "roles", List.of(obj("credit_id", hexId("cast" + id(t) + "/" + c[0] + c[1]), "character", c[1], "episode_count", c[3])),
          "total_episode_count", c[3], "order", c[2]));
    }
    for (JsonElement c : arr(t, "crew")) {
      JsonArray x = c.getAsJsonArray();
      // Every crew job reports the show's total episode count, whereas TMDB counts the episodes
      // each job covered.
      crew.add(with(personBrief(people.get(x.get(0).getAsInt())), "jobs", List.of(obj("credit_id", hexId("crew" + id(t) + "/" + x.get(0) + x.get(2).getAsString()), "job", x.get(2), "episode_count", i(t, "_episodes"))),
          "department", x.get(1), "total_episode_count", i(t, "_episodes")));
    }
    return obj("cast", cast, "crew", crew);
  }

  JsonObject personCredits(JsonObject p, String kind, String lang) {
    JsonObject out = obj("cast", new JsonArray(), "crew", new JsonArray());
    for (String role : List.of("cast", "crew"))
      for (Object[] c : (role.equals("cast") ? castOf : crewOf).getOrDefault(id(p), List.of())) {
        JsonObject t = (JsonObject) c[0], o = summary(t, lang);
        if (!kind.equals(kind(t))) continue;
        if (role.equals("cast")) with(o, "character", c[1], "credit_id", hexId("cast" + id(t) + "/" + id(p) + c[1]), kind.equals("movie") ? "order" : "episode_count", kind.equals("movie") ? c[2] : c[3]);
        else with(o, "credit_id", hexId("crew" + id(t) + "/" + id(p) + c[2]), "department", c[1], "job", c[2]);
        if (role.equals("crew") && kind.equals("tv")) put(o, "episode_count", c[3]);
        out.getAsJsonArray(role).add(o);
      }
    return out;
  }

  /** Image sets derived from the counts in the catalogue; file names give the PNG server its colour and shape. */
  JsonObject images(JsonObject o, Q q) {
    String k = kind(o), only = q.get("include_image_language");
    Set<String> langs = only == null ? null : new HashSet<>(Arrays.asList(only.split(",")));
    JsonObject out = new JsonObject();
    switch (k) {
      case "movie": case "tv": {
        String orig = s(o, "original_language");
        JsonArray posters = new JsonArray(), backdrops = new JsonArray();
        for (int n = 0; n < i(o, "posters"); n++) image(posters, "/p" + id(o) + (char) ('a' + n) + ".jpg", n % 2 == 1 ? null : n == 2 ? (orig.equals("de") ? "en" : "de") : orig, 2000, 3000, langs);
        for (int n = 0; n < i(o, "backdrops"); n++) image(backdrops, "/b" + id(o) + (char) ('a' + n) + ".jpg", null, 3840, 2160, langs);
        JsonArray logos = new JsonArray();
        image(logos, "/l" + id(o) + ".png", orig, 1200, 400, langs);
        out.add("backdrops", backdrops); out.add("logos", logos); out.add("posters", posters);
        break;
      }
      case "person": {
        JsonArray a = new JsonArray();
        for (int n = 0; n < Math.max(1, i(o, "images")); n++) image(a, "/h" + id(o) + (char) ('a' + n) + ".jpg", null, 1000, 1500, null);
        out.add("profiles", a);
        break;
      }
      case "season": { JsonArray a = new JsonArray(); image(a, s(o, "poster_path"), null, 2000, 3000, langs); out.add("posters", a); break; }
      case "episode": {
        JsonArray a = new JsonArray();
        for (int n = 0; n < Math.max(2, i(o, "stills")); n++)
          image(a, n == 0 ? s(o, "still_path") : s(o, "still_path").replace(".jpg", (char) ('a' + n) + ".jpg"), null, 1920, 1080, langs);
        out.add("stills", a);
        break;
      }
      default:
    }
    return out;
  }
  private static void image(JsonArray into, String path, String lang, int w, int h, Set<String> langs) {
    if (langs != null && !langs.contains(lang == null ? "null" : lang)) return;
    int hash = path.hashCode() & 0x7fffffff;
    // Vote figures come from the path's hash rather than from user votes as in TMDB: a hash of 57
    // gives vote_average 5 + 17/10 = 6.7 and vote_count 17.
    into.add(obj("aspect_ratio", round((double) w / h, 3), "height", h, "iso_639_1", lang, "file_path", path, "vote_average", round(5 + (hash % 40) / 10.0, 3), "vote_count", hash % 20, "width", w));
  }

  JsonObject videos(JsonObject o, Q q) {
    JsonArray res = new JsonArray();
    String only = q.get("include_video_language");
    Set<String> langs = only == null ? null : new HashSet<>(Arrays.asList(only.split(",")));
    JsonObject source = kind(o).equals("season") ? showOf(o) : o;
    // Episodes never get videos and a season serves its show's videos, whereas TMDB keeps videos
    // per season and per episode.
    if (!kind(o).equals("episode") && !kind(o).equals("person")) {
      int n = 0;
      for (JsonElement v : arr(source, "videos")) {
        JsonArray a = v.getAsJsonArray();
        String lang = a.size() > 3 ? a.get(3).getAsString() : "en";
        if (langs != null && !langs.contains(lang)) continue;
        String base = date(source).isEmpty() ? today.toString() : date(source);
        // Publish dates are made up, 30, 60, 90 days and so on before the title's date (or today),
        // always at 16:00:05 UTC.
        res.add(obj("iso_639_1", lang, "iso_3166_1", lang.equals("de") ? "DE" : "US", "name", a.get(1).getAsString(), "key", a.get(0).getAsString(), "site", "YouTube",
            "size", 1080, "type", a.get(2).getAsString(), "official", true, "published_at", LocalDate.parse(base).minusDays(30L * ++n) + "T16:00:05.000Z", "id", hexId("video" + a.get(0))));
      }
    }
    return obj("results", res);
  }

  JsonObject externalIds(JsonObject o) {
    String k = kind(o);
    String[] keys = (switch (k) {
      case "movie" -> "imdb_id wikidata_id facebook_id instagram_id twitter_id";
      case "tv" -> "imdb_id freebase_mid freebase_id tvdb_id tvrage_id wikidata_id facebook_id instagram_id twitter_id";
      case "person" -> "freebase_mid freebase_id imdb_id tvrage_id wikidata_id facebook_id instagram_id tiktok_id twitter_id youtube_id";
      case "season" -> "freebase_mid freebase_id tvdb_id tvrage_id wikidata_id";
      default -> "imdb_id freebase_mid freebase_id tvdb_id tvrage_id wikidata_id";
    }).split(" ");
    JsonObject ext = o.has("ext") ? o.getAsJsonObject("ext") : new JsonObject(), out = new JsonObject();
    for (String key : keys) out.add(key, ext.has(key) ? ext.get(key) : JsonNull.INSTANCE);
    // IMDb and TVDB ids are derived from the catalogue id: tt7101001 for movie 1001, nm7303001 for person 3001, TVDB 702001 for show 2001, its seasons and episodes.
    if (out.has("imdb_id") && !ext.has("imdb_id") && !k.equals("episode")) put(out, "imdb_id", (k.equals("person") ? "nm" : "tt") + (7000000 + id(o) / 1000 * 100000 + id(o)));
    if (k.equals("tv")) put(out, "tvdb_id", 700000 + id(o));
    if (k.equals("season") || k.equals("episode")) put(out, "tvdb_id", (700000 + i(o, "_show")) * 1000 + i(o, "season_number") * 100 + (k.equals("episode") ? i(o, "episode_number") : 0));
    return out;
  }

  JsonArray translations(JsonObject o) {
    String k = kind(o);
    String[] fields = (switch (k) {
      case "movie" -> "title overview homepage tagline";
      case "tv" -> "name overview homepage tagline";
      case "person" -> "biography";
      default -> "name overview";
    }).split(" ");
    JsonArray out = new JsonArray();
    List<String> tags = new ArrayList<>(List.of("en-US"));
    if (o.has("tr")) tags.addAll(o.getAsJsonObject("tr").keySet());
    for (String tag : tags) {
      JsonObject data = new JsonObject(), t = tag.equals("en-US") ? o : o.getAsJsonObject("tr").getAsJsonObject(tag);
      for (String f : fields) put(data, f, t.has(f) ? s(t, f) : "");
      if (k.equals("movie")) put(data, "runtime", i(o, "runtime"));
      String l = tag.substring(0, 2);
      String[] names = languages.getOrDefault(l, new String[]{l, l});
      out.add(obj("iso_3166_1", tag.substring(3), "iso_639_1", l, "name", names[1], "english_name", names[0], "data", data));
    }
    return out;
  }

  /** Release dates per country {country, certification, type, date}: theatrical in the first country on the primary date, a week apart after that, digital 75 days on. */
  List<String[]> releases(JsonObject m) {
    List<String[]> out = new ArrayList<>();
    LocalDate d = LocalDate.parse(s(m, "release_date"));
    int n = 0;
    for (Map.Entry<String, JsonElement> e : m.getAsJsonObject("rd").entrySet()) {
      out.add(new String[]{e.getKey(), e.getValue().getAsString(), "3", d.plusDays(7L * n).toString()});
      if (n++ == 0) out.add(new String[]{e.getKey(), e.getValue().getAsString(), "4", d.plusDays(75).toString()});
    }
    return out;
  }

  /** Recommendations weigh shared genres, keywords and collection; similar weighs keywords first and then rating. */
  List<JsonObject> related(JsonObject o, boolean similar) {
    Collection<JsonObject> pool = kind(o).equals("movie") ? movies.values() : tv.values();
    Map<JsonObject, Integer> score = new HashMap<>();
    for (JsonObject t : pool) if (t != o) { int sc = relatedScore(o, t, similar); if (sc > 0) score.put(t, sc); }
    return score.keySet().stream().sorted(Comparator.comparingInt((JsonObject t) -> -score.get(t))
        .thenComparingDouble(t -> -d(t, similar ? "vote_average" : "popularity")).thenComparingInt(Catalogue::id)).collect(Collectors.toList());
  }
  int relatedScore(JsonObject a, JsonObject b, boolean similar) {
    Set<String> g = new HashSet<>(ids(a, "genres")), k = new HashSet<>(ids(a, "keywords"));
    g.retainAll(ids(b, "genres")); k.retainAll(ids(b, "keywords"));
    int coll = a.has("collection") && i(a, "collection") == i(b, "collection") ? 5 : 0;
    return similar ? k.size() * 2 + g.size() : g.size() * 2 + k.size() * 3 + coll;
  }
}
