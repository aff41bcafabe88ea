package solitaire.primitive.man.free.card.tripeaks;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "solitaire.primitive.man.free.card.tripeaks";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.29";
  public static final int VERSION_CODE = 29;
}
