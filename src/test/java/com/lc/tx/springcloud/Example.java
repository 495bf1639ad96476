/*
 * Runs a Spring Boot web app that serves a sleep endpoint and then calls that same endpoint
 * through a Feign client whose default configuration is FeignConfiguration. main starts the
 * context, prints the tx URLs derived from the handler's RequestMapping, makes one 1000 ms call,
 * and the try block closes the context even when the call throws.
 */
package com.lc.tx.springcloud;

import java.util.List;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import com.lc.tx.springcloud.feign.FeignConfiguration;
import com.lc.tx.springcloud.utils.AnnotationUtil;

@SpringBootApplication
@EnableFeignClients(defaultConfiguration = FeignConfiguration.class)
@RestController
public class Example {

	/**
	 * The URL falls back to port 8080 when server.port is unset, so the client always targets this
	 * running app.
	 */
	@FeignClient(name = "example", url = "localhost:${server.port:8080}")
	public interface Client {
		@GetMapping("/sleep")
		String sleep(@RequestParam long ms);
	}

	@RequestMapping(path = {"/sleep", "/nap"})
	public String sleep(@RequestParam long ms) throws InterruptedException {
		System.out.println("serving " + ms);
		// Blocks the request thread for ms milliseconds, so any client read timeout shorter than
		// ms fails the call.
		Thread.sleep(ms);
		return "slept " + ms;
	}

	public static void main(String[] args) throws Exception {
		try (var context = SpringApplication.run(Example.class, args)) {
			System.out.println("tx urls: " + AnnotationUtil.getTxUrl(List.of(Example.class.getMethod("sleep", long.class).getAnnotation(RequestMapping.class))));
			Client client = context.getBean(Client.class);
			System.out.println(client.sleep(1000));
		}
	}
}
