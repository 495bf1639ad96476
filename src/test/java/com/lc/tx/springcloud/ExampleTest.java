/*
 * Runs Example.main with a 500 ms read timeout against its 1000 ms sleep and inspects the captured
 * console output.
 */
package com.lc.tx.springcloud;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

import feign.RetryableException;

@ExtendWith(OutputCaptureExtension.class)
class ExampleTest {

	@Test
	void slowCallTimesOutAfterOneServe(CapturedOutput output) {
		assertThrows(RetryableException.class, () -> Example.main(new String[] {"--feign.options.readTimeout=500"}));
		// Splitting on the marker gives one more piece than occurrences, so this asserts the
		// server was hit exactly once.
		assertEquals(1, output.getOut().split("serving 1000").length - 1);
		assertTrue(output.getOut().contains("tx urls: [/sleep]"));
	}

	@Test
	void disabledKeepsOpenFeignTimeouts(CapturedOutput output) throws Exception {
		Example.main(new String[] {"--feign.options.readTimeout=500", "--com.lc.tx.enabled=false"});
		// With com.lc.tx.enabled false the 1000 ms call succeeds despite the 500 ms setting.
		assertTrue(output.getOut().contains("slept 1000"));
	}
}
