// A stand-in for TMDB's web API, for runs and tests here: discover, search, trending, find, computed over the catalogue.
package tmdb;

import com.google.gson.*;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;
import tmdb.Catalogue.ApiError;
import tmdb.Catalogue.Q;

import static tmdb.Catalogue.*;

/** Queries over many titles: filters, sorts and pages them the way TMDB's endpoints do. */
final class Browse {
  private final Catalogue c;
  Browse(Catalogue c) { this.c = c; }

  // ---------- discover ----------

  JsonObject discover(String kind, Q q) {
    Collection<JsonObject> pool = kind.equals("movie") ? c.movies.values() : c.tv.values();
    List<JsonObject> hits = pool.stream().filter(o -> common(o, q) && (kind.equals("movie") ? movie(o, q) : show(o, q)))
        .sorted(c.sorter(q.get("sort_by"), "popularity.desc", null)).collect(Collectors.toList());
    return c.page(hits, q, o -> c.summary(o, q.lang()));
  }

  /** "a,b" needs all of them, "a|b" any of them. */
  static boolean spec(String spec, Set<String> have) {
    if (spec == null) return true;
    if (spec.contains("|")) return Arrays.stream(spec.split("\\|")).anyMatch(s -> have.contains(s.trim()));
    return Arrays.stream(spec.split(",")).allMatch(s -> have.contains(s.trim()));
  }
  static boolean none(String spec, Set<String> have) {
    return spec == null || Arrays.stream(spec.split("[,|]")).noneMatch(s -> have.contains(s.trim()));
  }
  static boolean within(String date, String gte, String lte) {
    if (gte == null && lte == null) return true;
    if (date == null || date.isEmpty()) return false;
    return (gte == null || date.compareTo(gte.substring(0, Math.min(10, gte.length()))) >= 0) && (lte == null || date.compareTo(lte.substring(0, Math.min(10, lte.length()))) <= 0);
  }
  static boolean within(double v, Double gte, Double lte) { return (gte == null || v >= gte) && (lte == null || v <= lte); }

  private boolean common(JsonObject o, Q q) {
    Set<String> cast = ids(o, "cast"), crew = ids(o, "crew"), everyone = new HashSet<>(cast);
    everyone.addAll(crew);
    if ("tv".equals(kind(o))) for (JsonObject e : c.episodesOf(o)) everyone.addAll(ids(e, "_g"));
    int runtime = "movie".equals(kind(o)) ? i(o, "runtime") : arr(o, "run").size() > 0 ? arr(o, "run").get(0).getAsInt() : 0;
    return spec(q.get("with_genres"), ids(o, "genres")) && none(q.get("without_genres"), ids(o, "genres"))
        && spec(q.get("with_keywords"), ids(o, "keywords")) && none(q.get("without_keywords"), ids(o, "keywords"))
        && spec(q.get("with_companies"), ids(o, "companies")) && none(q.get("without_companies"), ids(o, "companies"))
        && spec(q.get("with_cast"), cast) && spec(q.get("with_crew"), crew) && spec(q.get("with_people"), everyone) && none(q.get("without_people"), everyone)
        && within(d(o, "vote_average"), q.num("vote_average.gte"), q.num("vote_average.lte"))
        && within(i(o, "vote_count"), q.num("vote_count.gte"), q.num("vote_count.lte"))
        && within(runtime, q.num("with_runtime.gte"), q.num("with_runtime.lte"))
        && spec(q.get("with_original_language"), Set.of(s(o, "original_language")))
        && spec(q.get("with_origin_country"), ids(o, "countries"))
        && watch(o, q);
  }

  /** Watch filters: monetization types and providers in watch_region (in any region when none is given). */
  private boolean watch(JsonObject o, Q q) {
    String region = q.get("watch_region") != null ? q.get("watch_region") : q.get("watch_provider_region");
    String types = q.get("with_watch_monetization_types");
    Map<String, Set<String>> offers = new HashMap<>();
    for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("wp").entrySet()) {
      if (region != null && !region.equalsIgnoreCase(e.getKey())) continue;
      for (Map.Entry<String, JsonElement> t : e.getValue().getAsJsonObject().entrySet())
        for (JsonElement p : t.getValue().getAsJsonArray()) offers.computeIfAbsent(t.getKey(), k -> new HashSet<>()).add(p.getAsString());
    }
    if (!spec(types, offers.keySet())) return false;
    Set<String> providers = new HashSet<>();
    offers.forEach((type, ids) -> { if (types == null || types.contains(type)) providers.addAll(ids); });
    return spec(q.get("with_watch_providers"), providers) && none(q.get("without_watch_providers"), providers);
  }

  private boolean movie(JsonObject m, Q q) {
    String date = s(m, "release_date"), year = q.get("primary_release_year") != null ? q.get("primary_release_year") : q.get("year");
    if (year != null && !date.startsWith(year)) return false;
    if (!within(date, q.get("primary_release_date.gte"), q.get("primary_release_date.lte"))) return false;
    String gte = q.get("release_date.gte"), lte = q.get("release_date.lte"), types = q.get("with_release_type"), region = q.get("region");
    if (gte != null || lte != null || types != null) {
      Set<String> wanted = types == null ? null : Set.of(types.split("[,|]"));
      boolean any = c.releases(m).stream().anyMatch(r -> (region == null || region.equalsIgnoreCase(r[0])) && (wanted == null || wanted.contains(r[2])) && within(r[3], gte, lte));
      if (!any) return false;
    }
    String cert = q.get("certification"), country = q.get("certification_country");
    if (cert != null) {
      Set<String> certs = Set.of(cert.split("\\|"));
      if (c.releases(m).stream().noneMatch(r -> (country == null || country.equalsIgnoreCase(r[0])) && certs.contains(r[1]))) return false;
    }
    return true;
  }

  private static final List<String> STATUS = List.of("Returning Series", "Planned", "In Production", "Ended", "Canceled", "Pilot"),
      TYPES = List.of("Documentary", "News", "Miniseries", "Reality", "Scripted", "Talk Show", "Video");

  private boolean show(JsonObject t, Q q) {
    String first = s(t, "first_air_date"), year = q.get("first_air_date_year") != null ? q.get("first_air_date_year") : q.get("year");
    if (year != null && (first == null || !first.startsWith(year))) return false;
    if (!within(first, q.get("first_air_date.gte"), q.get("first_air_date.lte"))) return false;
    String gte = q.get("air_date.gte"), lte = q.get("air_date.lte");
    if ((gte != null || lte != null) && c.episodesOf(t).stream().noneMatch(e -> within(s(e, "air_date"), gte, lte))) return false;
    return spec(q.get("with_networks"), ids(t, "networks"))
        && spec(q.get("with_status"), Set.of(String.valueOf(STATUS.indexOf(s(t, "status")))))
        && spec(q.get("with_type"), Set.of(String.valueOf(TYPES.indexOf(s(t, "type")))));
  }

  // ---------- trending ----------

  JsonObject trending(String type, String window, Q q) {
    List<JsonObject> pool = new ArrayList<>();
    if (type.equals("all") || type.equals("movie")) pool.addAll(c.movies.values());
    if (type.equals("all") || type.equals("tv")) pool.addAll(c.tv.values());
    // Trending all here holds only movies and shows, whereas TMDB's trending all also returns
    // people.
    if (type.equals("person")) pool.addAll(c.people.values());
    // Scores come only from stored popularity and, for the day window, closeness to today, rather
    // than from TMDB's own trending figures: popularity 10 released today scores 10 × 4 = 40, and
    // 30 days away 10 × 1.75 = 17.5.
    ToDoubleFunction<JsonObject> score = window.equals("week") ? o -> d(o, "popularity") : o -> d(o, "popularity") * (1 + 3 / (1 + daysFromToday(o) / 10.0));
    pool.sort(Comparator.comparingDouble((JsonObject o) -> -score.applyAsDouble(o)).thenComparingInt(Catalogue::id));
    return c.page(pool, q, o -> c.summary(o, q.lang()));
  }

  /** Days between today and a title's nearest date (release, or nearest episode); for a person, their nearest title. */
  private long daysFromToday(JsonObject o) {
    switch (kind(o)) {
      case "movie": return Math.abs(ChronoUnit.DAYS.between(c.today, LocalDate.parse(s(o, "release_date"))));
      case "tv": return c.episodesOf(o).stream().mapToLong(e -> Math.abs(ChronoUnit.DAYS.between(c.today, LocalDate.parse(s(e, "air_date"))))).min().orElse(9999);
      default: return c.knownFor(o).stream().mapToLong(this::daysFromToday).min().orElse(9999);
    }
  }

  JsonObject popularPeople(Q q) {
    List<JsonObject> list = c.people.values().stream().sorted(c.sorter("popularity.desc", null, null)).collect(Collectors.toList());
    return c.page(list, q, p -> c.summary(p, q.lang()));
  }

  // ---------- search ----------

  JsonObject search(String kind, Q q) {
    String query = q.get("query"), year = q.get(kind.equals("movie") ? "primary_release_year" : "first_air_date_year");
    String needle = query == null ? null : query.toLowerCase(Locale.ROOT), y = year != null ? year : q.get("year");
    Collection<JsonObject> pool = switch (kind) {
      case "movie" -> c.movies.values();
      case "tv" -> c.tv.values();
      case "person" -> c.people.values();
      case "company" -> c.companies.values().stream().filter(o -> !o.has("network")).collect(Collectors.toList());
      case "collection" -> c.collections.values();
      default -> c.keywords.entrySet().stream().map(e -> obj("_kind", "keyword", "id", e.getKey(), "name", e.getValue())).collect(Collectors.toList());
    };
    List<JsonObject> hits = pool.stream().filter(o -> needle != null && names(o).stream().anyMatch(n -> n.contains(needle)) && (y == null || Catalogue.date(o).startsWith(y)))
        .sorted(Comparator.comparing((JsonObject o) -> !names(o).get(0).startsWith(needle)).thenComparingDouble(o -> -d(o, "popularity")).thenComparing(o -> names(o).get(0)))
        .collect(Collectors.toList());
    return c.page(hits, q, o -> kind.equals("keyword") ? obj("id", id(o), "name", s(o, "name")) : c.summary(o, q.lang()));
  }

  /** Every name a thing is known by, lower-cased: its own, its original, its aliases and translations. */
  private static List<String> names(JsonObject o) {
    List<String> out = new ArrayList<>();
    List<JsonObject> sources = new ArrayList<>(List.of(o));
    if (o.has("tr")) o.getAsJsonObject("tr").entrySet().forEach(e -> sources.add(e.getValue().getAsJsonObject()));
    for (JsonObject x : sources) for (String k : List.of("title", "name", "original_title", "original_name")) if (x.has(k)) out.add(s(x, k).toLowerCase(Locale.ROOT));
    arr(o, "aka").forEach(a -> out.add(a.getAsString().toLowerCase(Locale.ROOT)));
    return out;
  }

  // ---------- find ----------

  private static final Set<String> SOURCES = Set.of("imdb_id", "tvdb_id", "freebase_mid", "freebase_id", "tvrage_id", "facebook_id", "instagram_id", "tiktok_id", "twitter_id", "wikidata_id", "youtube_id");

  JsonObject find(String externalId, Q q) {
    String source = q.get("external_source"), lang = q.lang();
    if (source == null || !SOURCES.contains(source)) throw ApiError.invalid();
    JsonArray movies = new JsonArray(), people = new JsonArray(), shows = new JsonArray(), episodes = new JsonArray(), seasons = new JsonArray();
    for (JsonObject m : c.movies.values()) if (matches(m, source, externalId)) movies.add(c.summary(m, lang));
    for (JsonObject p : c.people.values()) if (matches(p, source, externalId)) people.add(c.summary(p, lang));
    for (JsonObject t : c.tv.values()) if (matches(t, source, externalId)) shows.add(c.summary(t, lang));
    for (JsonObject s : c.seasons.values()) if (matches(s, source, externalId)) seasons.add(with(c.seasonBrief(s, lang), "show_id", i(s, "_show"), "media_type", "tv_season"));
    for (JsonObject e : c.episodes.values()) if (matches(e, source, externalId)) { JsonObject o = c.episodeBrief(e, lang); o.addProperty("media_type", "tv_episode"); episodes.add(o); }
    return obj("movie_results", movies, "person_results", people, "tv_results", shows, "tv_episode_results", episodes, "tv_season_results", seasons);
  }
  private boolean matches(JsonObject o, String source, String value) {
    JsonElement v = c.externalIds(o).get(source);
    return v != null && !v.isJsonNull() && v.getAsString().equalsIgnoreCase(value.trim());
  }

  // ---------- configuration ----------

  JsonArray countries() {
    JsonArray a = new JsonArray();
    c.countries.forEach((k, v) -> a.add(obj("iso_3166_1", k, "english_name", v[0], "native_name", v[1])));
    return a;
  }
  JsonArray languages() {
    JsonArray a = new JsonArray();
    c.languages.forEach((k, v) -> a.add(obj("iso_639_1", k, "english_name", v[0], "name", v[1])));
    return a;
  }

}
