package com.example.goetyastrology.astrology;

import javax.annotation.Nullable;

/**
 * The fixed catalogue of celestial bodies: each has an id, a core and halo colour, a size, a mote
 * count, a visibility tier, a day cycle and a course across the sky.
 */
public enum CelestialBody {
  /**
   * The last two numbers are the period and phase read by isRisen.
   */
  FOMALHAUT("fomalhaut", 0xBFD9FF, 0xE8F2FF, 1.7f, 1, Tier.NAKED_EYE, 4, 0),
  ALDEBARAN("aldebaran", 0xFF7B4A, 0xFFB07A, 1.9f, 1, Tier.NAKED_EYE, 4, 2),
  PLEIADES("pleiades", 0x9FC4FF, 0xCFE2FF, 0.7f, 7, Tier.NAKED_EYE, 3, 1),

  SIRIUS("sirius", 0xDCE9FF, 0xFFFFFF, 2.0f, 1, Tier.NAKED_EYE, 1, 0),
  /**
   * Polaris rises every day and, like nightly bodies, counts as charted.
   */
  POLARIS("polaris", 0xEDF1FF, 0xFFF6D8, 1.3f, 1, Tier.NAKED_EYE, 1, 0, Course.POLE),
  ASTEROID_BELT("asteroid_belt", 0xC9B39A, 0xDAC8B0, 1.0f, 1, Tier.NAKED_EYE, 6, 3),

  // Needs a lens to be seen.
  DENEB("deneb", 0xFFF0C0, 0xFFF8E0, 1.4f, 1, Tier.TELESCOPE, 3, 0),
  AZHA("azha", 0xFFD070, 0xFFE6B0, 1.2f, 1, Tier.TELESCOPE, 4, 1),
  REGULUS("regulus", 0xE8F0FF, 0xFFFFFF, 1.5f, 1, Tier.TELESCOPE, 5, 2),

  MERCURY("mercury", 0xC9C3B6, 0xE3DED2, 1.1f, 1, Tier.TELESCOPE, 3, 1),
  VENUS("venus", 0xFFF6DC, 0xFFE9A8, 2.6f, 1, Tier.NAKED_EYE, 4, 3),
  MARS("mars", 0xE2603A, 0xFF9A6A, 1.8f, 1, Tier.NAKED_EYE, 5, 1),

  JUPITER("jupiter", 0xE8C48A, 0xF7E3BE, 2.3f, 1, Tier.TELESCOPE, 5, 2),

  SATURN("saturn", 0xE7D6A8, 0xF4E9C8, 2.1f, 1, Tier.TELESCOPE, 7, 4),

  URANUS("uranus", 0x9FD8D8, 0xC8ECEC, 1.2f, 1, Tier.TELESCOPE, 11, 6),
  NEPTUNE("neptune", 0x5A7BD8, 0x9DB4F0, 1.1f, 1, Tier.DEEP, 13, 5),

  ANDROMEDA("andromeda", 0xB8A6D8, 0xDCCBF0, 0.45f, 14, Tier.DEEP, 9, 4),

  BLACK_HOLE("black_hole", 0x14081C, 0xFF8A3C, 2.7f, 1, Tier.DEEP, 17, 9),

  // Bodies that move across the sky on their own course rather than a nightly one.
  SUN("sun", 0xFFF6C8, 0xFFC64A, 28.8f, 1, Tier.NAKED_EYE, 1, 0, Course.SUN),
  MOON("moon", 0xEDEDE0, 0xBFC6D8, 19.2f, 1, Tier.NAKED_EYE, 1, 0, Course.MOON),

  METEOR("meteor", 0xFFFBEC, 0xFF9A3C, 1.0f, 1, Tier.NAKED_EYE, 1, 0, Course.METEOR);

  /** What is needed to see the body. */
  public enum Tier {
    NAKED_EYE, TELESCOPE, DEEP
  }

  /** How the body moves across the sky. */
  public enum Course {
    NIGHTLY,
    POLE,
    SUN,
    MOON,
    METEOR
  }

  private final String id;
  private final int coreColour;
  private final int haloColour;
  private final float size;
  private final int motes;
  private final Tier tier;
  /** How many days this body takes to come around; 1 or less means it is up every day. */
  private final int period;
  /** Offset into that cycle; lets two bodies sharing a period rise on different days. */
  private final int phase;
  private final Course course;

  CelestialBody(String id, int coreColour, int haloColour, float size, int motes, Tier tier,
      int period, int phase) {
    // Bodies given no course move nightly.
    this(id, coreColour, haloColour, size, motes, tier, period, phase, Course.NIGHTLY);
  }

  CelestialBody(String id, int coreColour, int haloColour, float size, int motes, Tier tier,
      int period, int phase, Course course) {
    this.id = id;
    this.coreColour = coreColour;
    this.haloColour = haloColour;
    this.size = size;
    this.motes = motes;
    this.tier = tier;
    this.period = period;
    this.phase = phase;
    this.course = course;
  }

  public String id() {
    return id;
  }

  public int coreColour() {
    return coreColour;
  }

  public int haloColour() {
    return haloColour;
  }

  public float size() {
    return size;
  }

  public int motes() {
    return motes;
  }

  public Tier tier() {
    return tier;
  }

  public Course course() {
    return course;
  }

  /** Whether this body follows a chartable course (nightly or polar). */
  public boolean charted() {
    // Sun, moon and meteor bodies are never charted.
    return course == Course.NIGHTLY || course == Course.POLE;
  }

  /** The translation key for the body's name. */
  public String nameKey() {
    // For example, SIRIUS gives "celestial.goety_astrology.sirius".
    return "celestial.goety_astrology." + id;
  }

  /** The translation key for the body's lore line. */
  public String loreKey() {
    return "celestial.goety_astrology." + id + ".lore";
  }

  /** Whether this body is up on the given day. */
  public boolean isRisen(long day) {
    // floorMod keeps negative days in range. With period 4 and phase 2, the body is up on days 2,
    // 6, 10 and so on.
    return period <= 1 || Math.floorMod(day + phase, period) == 0;
  }

  /** Whether seeing this body needs more than the naked eye. */
  public boolean needsLens() {
    // Both TELESCOPE and DEEP bodies need a lens.
    return tier != Tier.NAKED_EYE;
  }

  @Nullable
  public static CelestialBody byId(String id) {
    // The match is exact and case-sensitive; an unknown id gives null, never a default body.
    for (CelestialBody body : values()) {
      if (body.id.equals(id)) {
        return body;
      }
    }
    return null;
  }
}
