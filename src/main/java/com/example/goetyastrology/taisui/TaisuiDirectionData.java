package com.example.goetyastrology.taisui;

import com.example.goetyastrology.astrology.ZodiacSign;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Where Taisui stands in a level: one of the four compass directions, drawn anew at the start of
 * each zodiac year (twelve signs), and saved so it holds through the year.
 */
public class TaisuiDirectionData extends SavedData {

    private static final String ID = "goety_astrology_taisui_direction";
    private static final String KEY_YEAR = "Year";
    private static final String KEY_DIRECTION = "Direction";
    private static final long DAYS_PER_YEAR = (long) ZodiacSign.DAYS_PER_SIGN * ZodiacSign.values().length;
    private static final Direction[] HORIZONTAL = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};

    /** The zodiac year the direction was drawn for; {@link Long#MIN_VALUE} before the first draw. */
    private long year = Long.MIN_VALUE;
    private Direction direction = Direction.NORTH;

    public static TaisuiDirectionData get(ServerLevel level) {
        return level.m_8895_().m_164861_(TaisuiDirectionData::load, TaisuiDirectionData::new, ID);
    }

    public static TaisuiDirectionData load(CompoundTag tag) {
        TaisuiDirectionData data = new TaisuiDirectionData();
        if (tag.m_128441_(KEY_YEAR)) data.year = tag.m_128454_(KEY_YEAR);
        for (Direction d : HORIZONTAL) {
            if (d.m_7912_().equals(tag.m_128461_(KEY_DIRECTION))) data.direction = d;
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        if (year != Long.MIN_VALUE) tag.m_128356_(KEY_YEAR, year);
        tag.m_128359_(KEY_DIRECTION, direction.m_7912_());
        return tag;
    }

    /** Taisui's direction this year; a new year draws a new horizontal direction. */
    public Direction current(ServerLevel level) {
        long now = Math.floorDiv(Math.floorDiv(level.m_46468_(), 24000L), DAYS_PER_YEAR);
        if (now != year) {
            year = now;
            direction = HORIZONTAL[level.f_46441_.m_188503_(HORIZONTAL.length)];
            m_77762_();
        }
        return direction;
    }
}
