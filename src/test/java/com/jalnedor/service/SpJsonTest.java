/*
 * Robolectric tests on the Sp* stored values and the Json helper. SpList, SpString and SpObject
 * store values under string keys and read them back through Json, so a key written as text can be
 * read as a list or an object. The cases cover round-tripping, copies handed out per read,
 * wrong-shaped text reading as empty or null, null removing a key, maps being refused, and Json's
 * handling of null, blank and string input, field order and enum constants with bodies.
 */
package com.jalnedor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalnedor.service.json.Json;
import com.jalnedor.service.sp.MjSpUtils;
import com.jalnedor.service.sp.SpList;
import com.jalnedor.service.sp.SpObject;
import com.jalnedor.service.sp.SpString;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The stored-value (Sp*) and JSON rules the app's settings and caches rest on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class SpJsonTest {
    /**
     * The field names serve directly as the JSON keys, and Car has no equals, so Car objects
     * compare by identity.
     */
    static class Car {
        String car_number;
        Integer car_id;

        Car() {}

        Car(String number, Integer id) {
            car_number = number;
            car_id = id;
        }
    }

    @Test
    public void listsRoundTripAndReadsHandBackCopies() {
        SpList<Car> cars = new SpList<>("test.cars", Car.class);
        cars.setSpValue(Arrays.asList(new Car("粤A12345", 201), new Car("粤A23456", 202)));
        List<? extends Car> read = cars.getSpValue();
        assertEquals(2, read.size());
        assertEquals("粤A23456", read.get(1).car_number);
        assertEquals(Integer.valueOf(201), read.get(0).car_id);

        // once cached, every read hands back its own copy
        cars.getSpValue().clear();
        assertEquals("a caller's change does not reach the cache", 2, cars.getSpValue().size());
        // a write drops the decoded copy
        cars.setSpValue(Collections.singletonList(new Car("粤E34567", 203)));
        assertEquals("粤E34567", cars.getSpValue().get(0).car_number);
    }

    @Test
    public void storedTextOfTheWrongShapeReadsAsEmptyOrNull() {
        // One key is written as plain text and then read both as a list and as an object.
        new SpString("test.shape").setSpValue("not json");
        assertTrue(new SpList<>("test.shape", Car.class).getSpValue().isEmpty());
        SpObject<Car> car = new SpObject<>("test.shape", Car.class);
        assertNull(car.getSpValue());
        Car def = new Car("默认", 0);
        // Since Car has no equals, this passes only if the exact default object is handed back.
        assertEquals(def, car.getSpValueDefault(def));

        car.setSpValue(new Car("粤A12345", 201));
        assertEquals("粤A12345", car.getSpValue().car_number);
        car.setSpValue(null);
        assertNull("null removes the key", car.getSpValue());
    }

    @Test
    public void mapsAreNotStored() {
        try {
            MjSpUtils.put("test.map", Collections.singletonMap("k", "v"));
            fail("a map was stored");
        } catch (RuntimeException e) {
            assertEquals("目前设计暂不支持map", e.getMessage());
        }
    }

    /**
     * LEFT has a body of its own, so its class is an anonymous subclass of Side rather than Side
     * itself.
     */
    enum Side {
        LEFT {}
    }

    @Test
    public void jsonTextRules() {
        // null serialises to empty text, and empty or blank text reads back as null.
        assertEquals("", Json.toJson(null));
        assertNull(Json.fromJson(Json.toJson(null), Car.class));
        assertNull(Json.fromJson("   ", Car.class));
        assertEquals("a string is taken as JSON already", "{\"a\":1}", Json.toJson("{\"a\":1}"));
        assertNull(Json.toMap("  "));
        Map<String, Object> m = Json.toMap(new Car("粤A12345", 201));
        assertEquals("粤A12345", m.get("car_number"));
        // The map keeps the fields in declaration order.
        assertEquals(new ArrayList<>(Arrays.asList("car_number", "car_id")), new ArrayList<>(m.keySet()));
        assertEquals("a constant with a body of its own is written by name", "\"LEFT\"", Json.toJson(Side.LEFT));
    }
}
