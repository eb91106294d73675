// Stand-in for Goety's SStaffParticlePacket: tells clients to draw staff charge particles on an entity.
package com.Polarice3.Goety.common.network.server;

public record SStaffParticlePacket(int entityId, float height, float size, int colour, boolean offHand) {
}
