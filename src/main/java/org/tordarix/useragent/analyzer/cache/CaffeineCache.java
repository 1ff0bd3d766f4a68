/*
 * Caches parsed user-agent ingredients under their raw string in a size-bounded Caffeine cache.
 * The builder calls the private constructor and then setup, which creates the backing cache, so
 * read, write and teardown only work on builder-made instances.
 */
package org.tordarix.useragent.analyzer.cache;

import com.github.benmanes.caffeine.cache.Caffeine;

import java.util.Optional;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;
import lombok.RequiredArgsConstructor;
import org.tordarix.useragent.analyzer.UserAgentIngredients;

@RequiredArgsConstructor(access = AccessLevel.PRIVATE)
public class CaffeineCache extends Cache {
  private static final int DEFAULT_MAX_SIZE = 100000;

  private final int maxEntries;
  private com.github.benmanes.caffeine.cache.Cache<String, UserAgentIngredients> caffeine;

  public static CaffeineCache.Builder builder() {
    return new CaffeineCache.Builder();
  }

  private void setup() {
    // Caffeine evicts entries once the count passes maxEntries. A negative value makes this call
    // throw.
    this.caffeine = Caffeine.newBuilder().maximumSize(this.maxEntries).build();
  }

  public void teardown() {
    this.caffeine.invalidateAll();
    // Runs Caffeine's pending maintenance so the invalidated entries are removed now.
    this.caffeine.cleanUp();
  }

  public Optional<UserAgentIngredients> read(String raw) {
    // A miss gives null, which becomes an empty Optional.
    return Optional.ofNullable(this.caffeine.getIfPresent(raw));
  }

  public void write(String raw, UserAgentIngredients ingredients) {
    this.caffeine.put(raw, ingredients);
  }

  @NoArgsConstructor(access = AccessLevel.PRIVATE)
  public static class Builder extends Cache.Builder<CaffeineCache> {

    /**
     * Used when maxEntries is never called.
     */
    private int maxEntries = DEFAULT_MAX_SIZE;

    @Override
    public CaffeineCache build() {
      final CaffeineCache cache = new CaffeineCache(this.maxEntries);
      cache.setup();
      return cache;
    }

    public CaffeineCache.Builder maxEntries(int maxEntries) {
      this.maxEntries = maxEntries;
      return this;
    }
  }

}
