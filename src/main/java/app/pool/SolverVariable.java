/*
 * A solver variable that keeps a growable list of CacheKey clients. addClient and removeClient
 * maintain that list without duplicates. setFinalValue fixes a constant and calls h on each
 * client, and updateClientEquations calls i on each client; both then empty the list. reset
 * returns the object to a blank state for reuse, and compareTo orders variables by sortIndex.
 */
package app.pool;

import java.util.Arrays;

public final class SolverVariable implements Comparable {

    public int type;
    /**
     * -1 marks a variable with no index yet; reset puts both indexes back to -1.
     */
    public int sortIndex = -1;
    public int pendingIndex = -1;
    public boolean isAvailable;


    public float constantValue;

    public boolean isConstant = false;
    public final float[] pivotRow;
    public final float[] wt;
    public CacheKey[] clients;
    public int clientCount;
    public int pendingCount;
    public int kind = 0;

    public SolverVariable(int type) {
        this.pivotRow = new float[9];
        this.wt = new float[9];
        // Starts with room for 16 clients and doubles when full.
        this.clients = new CacheKey[16];
        this.clientCount = 0;
        this.pendingCount = 0;
        this.type = type;
    }

    /**
     * Clients are compared by identity, so adding one already present does nothing. Example: with
     * 16 stored and a new key, the array grows to 32 and the key goes in slot 16.
     */
    public final void addClient(CacheKey cacheKey) {
        int i = 0;
        while (true) {
            int i2 = this.clientCount;
            if (i < i2) {
                if (clients[i] == cacheKey) {
                    return;
                } else {
                    i++;
                }
            } else {
                CacheKey[] CacheKeyArr = this.clients;
                if (i2 >= CacheKeyArr.length) {
                    this.clients = (CacheKey[]) Arrays.copyOf(CacheKeyArr, CacheKeyArr.length * 2);
                }
                CacheKey[] CacheKeyArr2 = this.clients;
                int i3 = this.clientCount;
                CacheKeyArr2[i3] = cacheKey;
                this.clientCount = i3 + 1;
                return;
            }
        }
    }

    /**
     * Only the first match is removed, by shifting later entries one slot left so order is kept;
     * an absent key changes nothing.
     */
    public final void removeClient(CacheKey cacheKey) {
        int i = this.clientCount;
        int i2 = 0;
        while (i2 < i) {
            if (this.clients[i2] == cacheKey) {
                while (i2 < i - 1) {
                    CacheKey[] CacheKeyArr = this.clients;
                    int i3 = i2 + 1;
                    CacheKeyArr[i2] = CacheKeyArr[i3];
                    i2 = i3;
                }
                this.clientCount--;
                return;
            }
            i2++;
        }
    }

    public final void reset() {
        this.type = 5;
        this.kind = 0;
        this.sortIndex = -1;
        this.pendingIndex = -1;
        this.constantValue = 0.0F;
        this.isConstant = false;
        int i = this.clientCount;
        for (int i2 = 0; i2 < i; i2++) {
            this.clients[i2] = null;
        }
        this.clientCount = 0;
        this.pendingCount = 0;
        this.isAvailable = false;
        Arrays.fill(this.wt, 0.0F);
    }

    @Override
    public final int compareTo(Object obj) {
        // Sorts by ascending sortIndex, so variables with no index (-1) come before indexed ones.
        return this.sortIndex - ((SolverVariable) obj).sortIndex;
    }

    public final void setFinalValue(ParcelUtil parcelUtil, float value) {
        this.constantValue = value;
        this.isConstant = true;
        int i = this.clientCount;
        this.pendingIndex = -1;
        // The loop runs over the count read before any callback runs, and the client list is
        // emptied afterwards.
        for (int i2 = 0; i2 < i; i2++) {
            this.clients[i2].h(parcelUtil, this, false);
        }
        this.clientCount = 0;
    }

    public final void updateClientEquations(ParcelUtil parcelUtil, CacheKey cacheKey) {
        int i = this.clientCount;
        for (int i2 = 0; i2 < i; i2++) {
            this.clients[i2].i(parcelUtil, cacheKey, false);
        }
        this.clientCount = 0;
    }

    @Override
    public final String toString() {
        return "" + this.sortIndex;
    }
}
