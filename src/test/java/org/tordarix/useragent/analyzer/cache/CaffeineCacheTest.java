/*
 * Unit tests for CaffeineCache covering reading back a written entry, teardown emptying the cache,
 * and the builder rejecting a negative maxEntries. Each test builds its own cache, so no state is
 * shared between tests.
 */
package org.tordarix.useragent.analyzer.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.tordarix.useragent.analyzer.UserAgentIngredients;

public class CaffeineCacheTest {

  @Test
  public void readsBackWhatWasWritten() {
    CaffeineCache cache = CaffeineCache.builder().maxEntries(10).build();
    UserAgentIngredients ingredients = new UserAgentIngredients();
    cache.write("agent", ingredients);
    // assertSame checks identity, so the read must hand back the exact instance written, not a
    // copy.
    assertSame(ingredients, cache.read("agent").get());
    assertFalse(cache.read("unknown").isPresent());
  }

  @Test
  public void teardownDropsEveryEntry() {
    CaffeineCache cache = CaffeineCache.builder().build();
    cache.write("agent", new UserAgentIngredients());
    cache.teardown();
    assertFalse(cache.read("agent").isPresent());
  }

  @Test
  public void negativeMaxEntriesIsRefusedAtBuild() {
    assertThrows(IllegalArgumentException.class,
        () -> CaffeineCache.builder().maxEntries(-1).build());
  }

}
