/*
 * Abstract cache base whose generic Builder makes build return the concrete subclass type.
 */
package org.tordarix.useragent.analyzer.cache;

public abstract class Cache {

  public abstract static class Builder<T extends Cache> {
    public abstract T build();
  }

}
