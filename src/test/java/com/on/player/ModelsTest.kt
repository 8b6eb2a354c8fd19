/*
 * Parses sample JSON with Gson into League and LiveStream and checks that snake_case wire keys
 * land in the differently named Kotlin properties. The cases include api_id, date_start_at,
 * stream_id, added and custom_sid, a nested country object read through its name, and a JSON null
 * for epg_channel_id staying null. Values are compared with their Kotlin types, so stream_id and
 * added must arrive as Long.
 */
package com.on.player

import com.google.gson.Gson
import com.on.player.ki.api.api.model.League
import com.on.player.ki.api.xApi.model.live.LiveStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ModelsTest {

    @Test
    fun modelsReadTheirWireKeys() {
        val league = Gson().fromJson(
            """{"unique_id":"l1","api_id":39,"name":"Premier","name_ar":"PL","type":"League","logo":"l.png",
               "season":2024,"round":"R1","date_start_at":"2024-08-01","date_end_at":"2025-05-30","rank":1,
               "country_id":7,"created_at":"c","updated_at":"u","country":{"unique_id":"c7","name":"England"}}""",
            League::class.java
        )
        assertEquals(39, league.apiId)
        assertEquals("2024-08-01", league.dateStartAt)
        assertEquals("England", league.country!!.name)

        val stream = Gson().fromJson(
            """{"num":3,"name":"News","stream_type":"live","stream_id":1203,"stream_icon":"i.png",
               "epg_channel_id":null,"added":1700000000,"category_id":12,"custom_sid":"x","tv_archive":0,
               "direct_source":"","tv_archive_duration":0}""",
            LiveStream::class.java
        )
        assertEquals(1203L, stream.streamId)
        assertEquals(1700000000L, stream.addedAt)
        assertEquals("x", stream.customId)
        assertNull(stream.epgChannelId)
    }
}
