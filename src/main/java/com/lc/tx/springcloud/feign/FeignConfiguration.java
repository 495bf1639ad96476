/*
 * Supplies Feign clients with connect and read timeouts and a retry policy as Spring beans. Each
 * bean is registered only when com.lc.tx.enabled is absent or true.
 */
package com.lc.tx.springcloud.feign;

import feign.Request;
import feign.Retryer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnExpression;
import org.springframework.context.annotation.Bean;
import org.springframework.core.env.Environment;

public class FeignConfiguration {
    @Autowired
    private Environment env;

    private Logger log = LoggerFactory.getLogger(getClass());

    @Bean
    @ConditionalOnExpression("${com.lc.tx.enabled:true}")
    public Request.Options feignOptions() {
        // Falls back to 3000 ms connect and 6000 ms read when the feign.options properties are
        // unset.
        int ribbonConnectionTimeout = env.getProperty("feign.options.connectTimeout", int.class, 3000);
        int ribbonReadTimeout = env.getProperty("feign.options.readTimeout", int.class, 6000);
        log.debug("ribbon.ConnectionTimeout={}, ribbon.ReadTimeout={}.", ribbonConnectionTimeout, ribbonReadTimeout);
        return new Request.Options(ribbonConnectionTimeout, ribbonReadTimeout);
    }

    @Bean
    @ConditionalOnExpression("${com.lc.tx.enabled:true}")
    public Retryer feignRetryer() {
        // Turns off retries, so a failed call surfaces at once instead of being sent again.
        return Retryer.NEVER_RETRY;
    }
}
