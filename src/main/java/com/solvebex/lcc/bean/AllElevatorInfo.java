/*
 * Holds a nested response made of a HitsBeanX (a total, an integer max_score and a list of
 * EMessageInfo entries), an integer took, a timed_out flag and a ShardsBean of four shard counts.
 * Only HitsBeanX is Parcelable, so the hit list can pass through a Parcel while the outer object
 * and ShardsBean cannot. The fields keep their underscore names, and the getters and setters
 * mirror those names exactly.
 */
package com.solvebex.lcc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AllElevatorInfo {


    private HitsBeanX hits;
    private int took;
    private boolean timed_out;
    private ShardsBean _shards;

    public HitsBeanX getHits() {
        return hits;
    }

    public void setHits(HitsBeanX hits) {
        this.hits = hits;
    }

    public int getTook() {
        return took;
    }

    public void setTook(int took) {
        this.took = took;
    }

    public boolean isTimed_out() {
        return timed_out;
    }

    public void setTimed_out(boolean timed_out) {
        this.timed_out = timed_out;
    }

    public ShardsBean get_shards() {
        return _shards;
    }

    public void set_shards(ShardsBean _shards) {
        this._shards = _shards;
    }

    /**
     * Writes total, then max_score, then the hit list, and the Parcel constructor reads them back
     * in that same order. A new field must be added at the same position on both sides.
     */
    public static class HitsBeanX implements Parcelable {

        private int total;
        /**
         * Stored as an int, so this field cannot hold a fractional score.
         */
        private int max_score;
        private List<EMessageInfo> hits;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getMax_score() {
            return max_score;
        }

        public void setMax_score(int max_score) {
            this.max_score = max_score;
        }

        public List<EMessageInfo> getHits() {
            return hits;
        }

        public void setHits(List<EMessageInfo> hits) {
            this.hits = hits;
        }

        public HitsBeanX() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.total);
            dest.writeInt(this.max_score);
            // Each entry is written through EMessageInfo.writeToParcel. A null list is written as
            // a marker that createTypedArrayList turns back into null.
            dest.writeTypedList(this.hits);
        }

        protected HitsBeanX(Parcel in) {
            this.total = in.readInt();
            this.max_score = in.readInt();
            // Rebuilds each entry through EMessageInfo.CREATOR, which calls EMessageInfo's Parcel
            // constructor, and produces a new ArrayList.
            this.hits = in.createTypedArrayList(EMessageInfo.CREATOR);
        }

        public static final Parcelable.Creator<HitsBeanX> CREATOR = new Parcelable.Creator<HitsBeanX>() {
            @Override
            public HitsBeanX createFromParcel(Parcel source) {
                return new HitsBeanX(source);
            }

            @Override
            public HitsBeanX[] newArray(int size) {
                return new HitsBeanX[size];
            }
        };
    }

    /**
     * Plain holder for four shard counts. Nothing checks that total relates to successful, skipped
     * or failed.
     */
    public static class ShardsBean {

        private int total;
        private int successful;
        private int skipped;
        private int failed;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getSuccessful() {
            return successful;
        }

        public void setSuccessful(int successful) {
            this.successful = successful;
        }

        public int getSkipped() {
            return skipped;
        }

        public void setSkipped(int skipped) {
            this.skipped = skipped;
        }

        public int getFailed() {
            return failed;
        }

        public void setFailed(int failed) {
            this.failed = failed;
        }
    }
}
