/*
 * Runs HomeApi against the local test server from ServerTestBase and checks both the callback
 * values and what lands in CacheStore. Each call answers asynchronously, so the test parks the
 * value in an atomic reference and polls with waitUntil before asserting.
 */
package com.jalrevio.global.shaogood.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalrevio.global.shaogood.ServerTestBase;
import com.jalrevio.global.shaogood.entity.DomainUrlEntity;
import com.jalrevio.global.shaogood.entity.ExchangeRateEntity;
import com.jalrevio.global.shaogood.server.ShaogoodServer;
import com.jalrevio.global.shaogood.storage.CacheStore;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class HomeApiTest extends ServerTestBase {

    @Test
    public void domainAndRatesComeFromTheServer() {
        AtomicReference<DomainUrlEntity> domain = new AtomicReference<>();
        HomeApi.getInstance().loadDomainUrl(domain::set);
        waitUntil(() -> domain.get() != null);
        // Both domain fields come back as the test server's own origin.
        assertEquals(server.origin(), domain.get().getBase_url());
        assertEquals(server.origin(), domain.get().getNew_url());

        AtomicReference<ExchangeRateEntity> rates = new AtomicReference<>();
        HomeApi.getInstance().loadExchangeRates(rates::set);
        waitUntil(() -> rates.get() != null);
        assertEquals("success", rates.get().getCode());
        // Rates are cached as four-decimal strings keyed by source and target currency.
        assertEquals("0.0480", CacheStore.getInstance().getRate("JPY", "CNY"));
        assertEquals("7.1800", CacheStore.getInstance().getRate("USD", "CNY"));
    }

    @Test
    public void rateReplyWithoutDataStillAnswersAndStoresNothing() {
        // This route override makes the exchange-rate endpoint reply with a failure carrying
        // "busy", for this test only.
        server.route(ShaogoodServer.APP_API + "/home/exrate.php",
                request -> ShaogoodServer.Reply.json(ShaogoodServer.fail("busy")));
        // The flag records that the callback ran at all, whatever entity it was handed.
        AtomicBoolean answered = new AtomicBoolean();
        AtomicReference<ExchangeRateEntity> rates = new AtomicReference<>();
        HomeApi.getInstance().loadExchangeRates(value -> {
            rates.set(value);
            answered.set(true);
        });
        waitUntil(answered::get);
        assertNull(rates.get().getData());
        // "0.00" is what getRate gives for a pair that nothing has cached, so the failed reply
        // stored no rate.
        assertEquals("0.00", CacheStore.getInstance().getRate("JPY", "CNY"));
    }
}
