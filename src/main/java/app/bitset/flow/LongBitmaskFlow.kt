package app.bitset.flow

/**
 * Yields the values held by [owner]: the extra values first, then every set bit
 * of the lower and upper masks as an offset from the base.
 */
class LongBitmaskFlow(private val owner: LongBitSet) {

    suspend fun SequenceScope<Long>.collect() {
        // Values kept outside the two masks
        owner.extraValues?.let { list ->
            for (item in list) {
                yield(item)
            }
        }

        // Check each bit in lowerBits
        if (owner.lowerBits != 0L) {
            for (bit in 0 until 64) {
                // The 1L operand keeps the mask 64-bit, so bits 32 to 63 can match.
                if ((owner.lowerBits and (1L shl bit)) != 0L) {
                    yield(owner.base + bit)
                }
            }
        }

        // Check each bit in upperBits
        if (owner.upperBits != 0L) {
            for (bit in 0 until 64) {
                if ((owner.upperBits and (1L shl bit)) != 0L) {
                    // The upper mask covers base+64 through base+127, so bit 3 yields base + 67.
                    yield(owner.base + bit + 64)
                }
            }
        }
    }
}
