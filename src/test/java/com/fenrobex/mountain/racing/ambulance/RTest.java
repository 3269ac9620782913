/*
 * Reads every field of R's nested classes by reflection and checks that each id's high byte is
 * 0x7f, that one nested class keeps one type byte no other class uses, and that no id repeats,
 * expecting 50 ids in total.
 */
package com.fenrobex.mountain.racing.ambulance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class RTest {

	@Test
	public void eachResourceHasItsOwnIdUnderItsTypeByte() throws Exception {
		Map<Integer, String> typeOwners = new HashMap<Integer, String>();
		Set<Integer> ids = new HashSet<Integer>();
		for (Class<?> type : R.class.getDeclaredClasses()) {
			Integer typeByte = null;
			for (Field field : type.getDeclaredFields()) {
				int id = field.getInt(null);
				String name = type.getSimpleName() + "." + field.getName();
				assertEquals(name + " is not in package 0x7f", 0x7f, id >>> 24);
				// For 0x7f020001, id >>> 24 gives 0x7f and this gives type byte 0x02.
				int idType = (id >> 16) & 0xff;
				if (typeByte == null) {
					typeByte = idType;
					// put returns the earlier owner, so a non-null value means another nested
					// class took this byte first.
					String owner = typeOwners.put(typeByte, type.getSimpleName());
					assertTrue(name + " takes the type byte of " + owner, owner == null);
				}
				assertEquals(name + " has another type byte", typeByte.intValue(), idType);
				assertTrue(name + " repeats an id", ids.add(id));
			}
		}
		// The set holds only distinct ids, so the count of 50 also fails if fields are added or
		// removed.
		assertEquals(50, ids.size());
	}
}
