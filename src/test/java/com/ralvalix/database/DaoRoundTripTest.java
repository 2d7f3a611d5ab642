/*
 * Writes rows through several DAOs, using Robolectric's application context, and reads them back
 * to check that each field survives the round trip. Date-like fields are checked with startsWith:
 * the test only requires the written value as a prefix of what comes back. Tables that are
 * searched as a whole are emptied first, so the rows read back can only be the ones inserted here.
 */
package com.ralvalix.database;

import static org.junit.Assert.*;

import android.content.Context;

import com.ralvalix.clez.accoutlist.AccountData;
import com.ralvalix.health.ecg.EcgData;
import com.ralvalix.health.sleep.SleepData;
import com.ralvalix.health.step.StepData;
import com.ralvalix.leftmenu.healthinfo.HealthInfoData;
import com.ralvalix.phone.alarmset.AlarmSetData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoRoundTripTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void measureRowsComeBackUnderTheirFieldsNewestFirst() {
		SleepDao sleepDao = new SleepDao(ctx);
		// deleteAll clears rows left by earlier runs, so findAll sees only the two inserts; they
		// are committed before any read.
		sleepDao.beginTransaction();
		sleepDao.deleteAll();
		// For i = 1 and 2 the loop gives create times s1 and s2, dstime 481 and 482, and dates on
		// June 1 and June 2.
		for (int i = 1; i <= 2; i++) {
			SleepData s = new SleepData();
			s.setCreateTime("s" + i);
			s.setDstime("48" + i);
			s.setDeeptime("2015-06-0" + i + " 23:10:00");
			s.setLighttime("2015-06-0" + i + " 07:05:00");
			s.setLongwtime("120");
			s.setSleeptime("300");
			s.setWaketime("61");
			s.setDateLabel("2015-06-0" + i + " 08:00:00");
			s.setAwakeCount(2);
			sleepDao.insert(s);
		}
		sleepDao.commitTransaction();
		List sleeps = sleepDao.findAll();
		// Index 0 is the i = 2 row (create time s2, date label June 2), so findAll returns the
		// newest date label first.
		SleepData s = (SleepData) sleeps.get(0);
		assertEquals("s2", s.getCreateTime());
		assertEquals("482", s.getDstime());
		assertEquals("2015-06-02 23:10:00", s.getDeeptime());
		assertEquals("2015-06-02 07:05:00", s.getLighttime());
		assertEquals("120", s.getLongwtime());
		assertEquals("300", s.getSleeptime());
		assertEquals("61", s.getWaketime());
		assertTrue(s.getDateLabel(), s.getDateLabel().startsWith("2015-06-02 08:00:00"));
		assertEquals(2, s.getAwakeCount());
		// findById matches on the create-time value: "s1" finds the older row.
		assertEquals("s1", sleepDao.findById("s1").getCreateTime());

		// Step rows check that every int column comes back unchanged, along with the two level
		// fields.
		StepDao stepDao = new StepDao(ctx);
		StepData st = new StepData();
		st.setId("t1");
		st.setStep(8000);
		st.setDistance(5600);
		st.setTime(70);
		st.setCal(300);
		st.setDate("2015-06-01 20:00:00");
		st.setStepLevel(2);
		st.setCalLevel(1);
		stepDao.insert(st);
		StepData back = stepDao.findById("t1");
		assertEquals(8000, back.getStep());
		assertEquals(5600, back.getDistance());
		assertEquals(70, back.getTime());
		assertEquals(300, back.getCal());
		assertEquals(2, back.getStepLevel());
		assertEquals(1, back.getCalLevel());
		assertTrue(back.getDate().startsWith("2015-06-01 20:00:00"));

		// The ECG description is non-ASCII text and must come back byte-for-byte, as must the
		// local file name.
		EcgDao ecgDao = new EcgDao(ctx);
		EcgData e = new EcgData();
		e.setEcgId("e1");
		e.setEcgDsr("窦性心律");
		e.setPngUrl("/ecg/1.png");
		e.setCreateTime("2015-06-01 09:00:00");
		e.setLocalFileName("7_20150601090000.png");
		ecgDao.insert(e);
		EcgData eb = ecgDao.findById("e1");
		assertEquals("窦性心律", eb.getEcgDsr());
		assertEquals("7_20150601090000.png", eb.getLocalFileName());
		assertTrue(eb.getCreateTime().startsWith("2015-06-01 09:00:00"));
	}

	@Test
	public void accountAlarmAndArticleRowsRoundTrip() {
		AccountDao accounts = new AccountDao(ctx);
		AccountData a = new AccountData();
		a.setAccount("13800000001");
		a.setPassword("pw");
		a.setUserId("m2u");
		a.setToken("2015-06-01 08:00:00");
		accounts.insert(a);
		// Only the password changes before update, so the row is found again under the same user
		// id.
		a.setPassword("pw2");
		accounts.update(a);
		assertEquals("pw2", accounts.findByUserId("m2u").getPassword());
		accounts.deleteByUserId("m2u");
		// After deleteByUserId, the lookup returns null instead of throwing.
		assertNull(accounts.findByUserId("m2u"));

		AlarmSetDao alarms = new AlarmSetDao(ctx);
		// Cleared so that the search below can only find this alarm.
		alarms.deleteAll();
		AlarmSetData alarm = new AlarmSetData();
		alarm.setStatus(3);
		alarm.setLabel("吃药");
		alarm.setTime("08:30");
		alarm.setRepeatMode(1);
		alarm.setEnabled(1);
		alarms.insert(alarm);
		// findBySearchId takes the status as a string: status 3 is found with "3".
		AlarmSetData alarmBack = alarms.findBySearchId("3");
		assertEquals("吃药", alarmBack.getLabel());
		assertEquals("08:30", alarmBack.getTime());

		HealthInfoDao infos = new HealthInfoDao(ctx);
		HealthInfoData info = new HealthInfoData();
		info.setId("m2h1");
		info.setTitle("血压");
		info.setDate("2015-06-01 08:00:00");
		info.setCount(1);
		infos.insert(info);
		// A health-info row is looked up by its string id; the title is non-ASCII and must survive
		// as written.
		HealthInfoData infoBack = infos.findById("m2h1");
		assertEquals("血压", infoBack.getTitle());
		assertTrue(infoBack.getDate(), infoBack.getDate().startsWith("2015-06-01 08:00:00"));
	}
}
