/*
 * Checks that CalendarAdapter turns a Calendar into text and back to the same millisecond while
 * four threads each convert 5000 dates at once. Each thread has its own adapter, so only state
 * shared across adapters can clash.
 */
package com.soldatro.core.service.binding;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

public class BindingFormatTest {

	@Test
	public void datesRoundTripWhileOtherThreadsBindDates() throws Exception {
		ExecutorService threads = Executors.newFixedThreadPool(4);
		try {
			List<Future<Integer>> wrongDates = new ArrayList<Future<Integer>>();
			for (int t = 0; t < 4; t++) {
				// Threads start 400 days apart, e.g. thread 2 at 1000000000000 + 2 × 34560000000 =
				// 1069120000000 ms.
				final long start = 1000000000000L + t * 86400000L * 400;
				wrongDates.add(threads.submit(new Callable<Integer>() {
					@Override
					public Integer call() throws Exception {
						CalendarAdapter adapter = new CalendarAdapter();
						int wrong = 0;
						for (int i = 0; i < 5000; i++) {
							Calendar date = new GregorianCalendar();
							// Steps of one hour plus 7 ms vary the millisecond part; 5000 steps
							// span about 208 days.
							date.setTimeInMillis(start + i * 3600007L);
							try {
								if (adapter.unmarshal(adapter.marshal(date)).getTimeInMillis() != date.getTimeInMillis()) {
									wrong++;
								}
							} catch (Exception e) {
								wrong++;
							}
						}
						return wrong;
					}
				}));
			}
			// get() waits for each thread and rethrows any failure it had.
			for (Future<Integer> wrong : wrongDates) {
				assertEquals(0, wrong.get().intValue());
			}
		} finally {
			threads.shutdown();
		}
	}
}
