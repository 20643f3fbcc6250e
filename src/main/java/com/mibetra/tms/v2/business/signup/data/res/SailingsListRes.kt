/*
 * Models a schedule list response whose entries serve as ISailings items and can be passed between
 * Android components as Parcelable. writeToParcel writes an entry to a parcel, and the Parcel
 * constructor reads it back when CREATOR calls it, so both must keep the same field order and
 * types.
 */
package com.mibetra.tms.v2.business.signup.data.res

import android.os.Parcel
import android.os.Parcelable
import com.mibetra.tms.v2.business.signup.data.ISailings

data class SailingsListRes(
    val list: MutableList<SailingsRes> = mutableListOf()
) {
    data class SailingsRes(
        val schedule_id: Long = -1,
        val conf_id: Long = -1,
        val name: String = "",// 班次名称
        val schedule_date: Long = -1,
        val schedule_start_time: String = "",// 开始时间
        val schedule_end_time: String = "",// 结束时间
        val schedule_status: Long = -1,
        val apply_status: Long = -1,
        val driver_id: Long = -1,
        val car_team_id: Long = -1,
        val city_id: Long = -1,
        val sign_time: String = "",// 签到时间
        val sign_status: Long = -1// 签到状态
    ) : ISailings, Parcelable {

        override fun getSailingsId(): Long {
            return schedule_id
        }

        override fun getSailingsName(): String {// 显示「班次名称 开始时间-结束时间」
            return "$name $schedule_start_time-$schedule_end_time"
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; a null string read back
         * becomes an empty string, matching the property defaults.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readLong()
        )

        /**
         * Each Long and String is written in constructor order; adding, removing or reordering a
         * property needs the same change in the Parcel constructor, or later fields are read
         * misaligned.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(schedule_id)
            parcel.writeLong(conf_id)
            parcel.writeString(name)
            parcel.writeLong(schedule_date)
            parcel.writeString(schedule_start_time)
            parcel.writeString(schedule_end_time)
            parcel.writeLong(schedule_status)
            parcel.writeLong(apply_status)
            parcel.writeLong(driver_id)
            parcel.writeLong(car_team_id)
            parcel.writeLong(city_id)
            parcel.writeString(sign_time)
            parcel.writeLong(sign_status)
        }

        /**
         * No file descriptors or other special objects are written, so no content flags are
         * reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SailingsRes> {
            override fun createFromParcel(parcel: Parcel): SailingsRes {
                return SailingsRes(parcel)
            }

            /**
             * Returns an array of nulls of the requested size, for the platform to fill when
             * unparceling arrays.
             */
            override fun newArray(size: Int): Array<SailingsRes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
