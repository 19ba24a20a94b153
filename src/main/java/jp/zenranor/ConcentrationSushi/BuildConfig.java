package jp.zenranor.ConcentrationSushi;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
