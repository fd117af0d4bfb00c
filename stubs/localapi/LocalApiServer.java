/*
 * Serves every endpoint from the seeded LocalApiData set instead of a remote service. The last
 * path segment picks the answer, and query parameters only filter, sort and page the generated
 * lists. Device registrations and feedback are held in this process's memory alone, and the data
 * set is fixed to the day the server started.
 */
package localapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static localapi.LocalApiData.iso;
import static localapi.LocalApiData.map;
import static localapi.LocalApiData.num;

/**
 * Local stand-in for the app's remote HTTP APIs (the hosts named in app/repository). It runs on
 * the JDK's HTTP server on a loopback port and answers every endpoint of app.repository.ApiService
 * from the made-up data set in {@link LocalApiData}, filtering, sorting and paging it by the
 * request's own parameters. Device registration and feedback are kept in memory and answered from
 * what was received.
 *
 * <p>{@link #start()} starts it once per JVM and sets the system property smezone.api.url, which
 * ApiServiceFactory reads to send every base URL here (the path of the base URL is kept, the method
 * name picks the endpoint). The port is taken from the system property smezone.api.port (default 0,
 * any free port). {@link #main} runs it alone.
 */
public final class LocalApiServer {

    private static HttpServer server;
    private static String baseUrl;

    /**
     * Built once with the start day's date. A server left running past midnight keeps answering
     * with that day's prices, result dates and shareholding quarters.
     */
    private final LocalApiData data = new LocalApiData(LocalDate.now());
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Map<String, String>> devices = new LinkedHashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();

    private LocalApiServer() {
    }

    /** Starts the server (once) and returns its base URL, e.g. http://127.0.0.1:41234/. */
    public static synchronized String start() {
        if (server == null) {
            try {
                int port = Integer.parseInt(System.getProperty("smezone.api.port", "0"));
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                LocalApiServer api = new LocalApiServer();
                s.createContext("/", api::handle);
                ExecutorService pool = Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "local-api");
                    t.setDaemon(true);
                    return t;
                });
                s.setExecutor(pool);
                s.start();
                server = s;
                baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            } catch (IOException e) {
                throw new IllegalStateException("local API server did not start", e);
            }
        }
        System.setProperty("smezone.api.url", baseUrl);
        return baseUrl;
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("Local API server at " + start());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            String body = read(ex.getRequestBody());
            // The HTTP method is never checked, and the Content-Type header is passed on but not
            // read. A GET or a POST to the same name gets the same answer, and an unknown name
            // gets 404.
            Object answer = answer(method, q, body, ex.getRequestHeaders().getFirst("Content-Type"));
            if (answer == null) {
                send(ex, 404, "");
            } else {
                send(ex, 200, gson.toJson(answer));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "");
        }
    }

    private Object answer(String method, Map<String, String> q, String body, String contentType) {
        LocalApiData.Stock s = data.stock(q.get("securityId"));
        switch (method) {
            case "GetAllStocks":
                return stockList(q, 0);
            case "GetGainersStocks":
                return stockList(q, 1);
            case "GetLosersStocks":
                return stockList(q, -1);
            case "GetDuration":
                return durations();
            case "GetAllInsiderDeals":
                return page(insider(null), q);
            case "GetInsiderDealsForSecurity":
                return page(insider(s == null ? "" : s.id), q);
            case "GetAllBlockDeals":
                return page(deals("block", null), q);
            case "GetBlockDeals":
                return page(deals("block", s == null ? "" : s.id), q);
            case "GetAllBulkDeals":
                return page(deals("bulk", null), q);
            case "GetBulkDeals":
                return page(deals("bulk", s == null ? "" : s.id), q);
            case "GetLatestNews":
                return page(latestNews(), q);
            case "GetStockNews":
                return page(stockNews(s, q.get("sortBy")), q);
            case "GetCorporateActionsNews":
                return page(corporateActions(s), q);
            case "GetUpcomingResult":
                return page(upcomingResults(), q);
            case "GetReleasedResults":
                return page(releasedResults(), q);
            case "GetSmeResults":
                return page(smeResults(q.get("period")), q);
            case "GetGrowthComparison":
                return List.of(map("ID", "1", "Label", "YoY"), map("ID", "2", "Label", "HoH"));
            case "GetFiiDiiDaily":
                return fiiDiiDaily();
            case "GetFiiDiiProvisional":
                return fiiDiiProvisional(q.get("type"), q.get("timeSpan"));
            case "GetSearchData":
                return page(search(q.get("keyword")), q);
            case "GetLatestSecurityInfo":
                return s == null ? null : securityInfo(s);
            case "GetCompanyEquityInfo":
            case "GetSecurityOverview":
                return s == null ? null : overview(s);
            case "GetReturns":
                return s == null ? List.of() : returns(s);
            case "GetShareHoldingPattern":
                return s == null ? null : shareholdingPattern(s);
            case "GetShareHolderDate":
                return s == null ? List.of() : shareholderDates();
            case "GetShareHolderData":
                return s == null ? List.of() : shareholders(s, q.get("date"));
            case "GetCompanyDirectorYear":
                return s == null ? List.of() : directorYears();
            case "GetCompanyDirector":
                return s == null ? List.of() : directors(s, q.get("date"));
            case "GetMfSchemeDate":
                return s == null ? List.of() : mfDates(s);
            case "GetMfSchemeData":
                return s == null ? List.of() : page(mfHoldings(s, q.get("date")), q);
            case "GetBalanceSheetTypeInfo":
            case "GetFinancialRatioType":
            case "GetGrowthPatternStatementTypeInfo":
                return s == null ? List.of() : statementTypes(s);
            case "GetFundamentalResultType":
                return s == null || !List.of("3", "6", "12").contains(q.get("duration")) ? List.of() : statementTypes(s);
            case "GetFundamentalResult":
                return s == null ? null : fundamentalResults(s, q.get("duration"), q.get("statementType"));
            case "GetBalanceSheetStatementSet":
                return s == null ? null : statementSet(s, q.get("statementType"), "bs");
            case "GetProfitLossStatementSet":
                return s == null ? null : statementSet(s, q.get("statementType"), "pl");
            case "GetCashFlowStatementSet":
                return s == null ? null : statementSet(s, q.get("statementType"), "cf");
            case "GetGrowthPattern":
                return s == null ? List.of() : growthPattern(s, q.get("statementType"));
            case "GetFinancialRatioCategory":
                return ratioCategories();
            case "GetFinancialRatioStatSet":
                return s == null ? null : ratioSet(s, q.get("ratio"));
            case "GetGraphData":
                return data.listing(q.get("securityId")) == null ? List.of()
                        : graph(data.listing(q.get("securityId")), factor(q.get("securityId")), q.get("from"), q.get("to"));
            case "GetIntraDayPrice":
                return data.listing(q.get("securityId")) == null ? List.of()
                        : intraday(data.listing(q.get("securityId")), factor(q.get("securityId")), q.get("year"), q.get("month"), q.get("day"));
            case "CheckVersion":
                return checkVersion(json(body));
            case "GetAboutUs":
                return aboutUs(json(body));
            case "SendFeedback":
                return sendFeedback(json(body));
            case "AddDeviceInfo":
                return addDevice(params(body));
            default:
                return null;
        }
    }

    // ---- stock lists ----

    private List<Object> stockList(Map<String, String> q, int direction) {
        int days = LocalApiData.tradingDays(q.getOrDefault("period", "1"));
        List<LocalApiData.Stock> list = new ArrayList<>(data.stocks);
        if (direction == 0) {
            list.sort(Comparator.comparingDouble(LocalApiData.Stock::mcap).reversed());
        } else {
            list.removeIf(st -> Math.signum(st.changePercent(days)) != direction);
            list.sort(Comparator.comparingDouble(st -> -direction * st.changePercent(days)));
        }
        List<Object> out = new ArrayList<>();
        for (LocalApiData.Stock st : list) {
            out.add(map("SecurityID", st.id, "Name", st.name, "Slug", st.slug, "SectorName", st.sector,
                    "Exchange", exchange(st), "C", num(st.close()), "CZG", num(st.changePercent(days)),
                    "MCAP", num(st.mcap()), "ClosePriceJson", lastCloses(st, 5)));
        }
        return page(out, q);
    }

    private String lastCloses(LocalApiData.Stock st, int n) {
        List<String> l = new ArrayList<>();
        for (int i = n - 1; i >= 0; i--) l.add(num(st.closeBack(i)));
        return gson.toJson(l);
    }

    /** Exchange of the company's main listing: every fourth company is listed on BSE alone. */
    private static String exchange(LocalApiData.Stock st) {
        return Integer.parseInt(st.id) % 4 == 0 ? "BSE" : "NSE";
    }

    /** Prices of a BSE listing (listing id ending in 2) differ a little from the NSE ones. */
    private static double factor(String listingId) {
        return listingId != null && listingId.trim().length() == 5 && listingId.trim().endsWith("2") ? 1.003 : 1;
    }

    private List<Object> durations() {
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            String[] p = LocalApiData.PERIODS[i];
            l.add(map("ID", p[0], "Label", p[1], "ChartPeriodCode", p[2]));
        }
        return l;
    }

    private List<Object> search(String keyword) {
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ENGLISH);
        List<Object> l = new ArrayList<>();
        data.stocks.stream()
                .filter(st -> st.name.toLowerCase(Locale.ENGLISH).contains(k) || st.slug.contains(k)
                        || st.symbol.toLowerCase(Locale.ENGLISH).contains(k))
                .sorted(Comparator.comparing(st -> st.name))
                .forEach(st -> l.add(map("ID", st.id, "Name", st.name, "Slug", st.slug, "IsMyStock", "0")));
        return l;
    }

    // ---- deals and news ----

    private List<Object> deals(String kind, String securityId) {
        List<Object> l = new ArrayList<>();
        int i = 0;
        for (Object[] d : data.deals(kind)) {
            LocalApiData.Stock st = (LocalApiData.Stock) d[0];
            i++;
            if (securityId != null && !securityId.equals(st.id)) continue;
            boolean buy = (Boolean) d[3];
            Map<String, Object> m = map("ID", kind + i, "ClientName", d[2], "Quantity", String.valueOf(d[4]),
                    "Price", num((Double) d[5]), "BuySellName", buy ? "Buy" : "Sell", "Date", iso((LocalDate) d[1]),
                    "ExchangeName", d[6], "DealTypeName", kind.equals("bulk") ? "Bulk" : "Block");
            if (kind.equals("block")) {
                m.put("ClientID", String.valueOf(700 + i));
                m.put("ParentClientID", String.valueOf(700 + i));
                m.put("Important", i % 5 == 0 ? "1" : "0");
            }
            l.add(m);
        }
        l.sort(Comparator.comparing(m -> (String) ((Map<?, ?>) m).get("Date")).reversed());
        return l;
    }

    private List<Object> insider(String securityId) {
        List<Object> l = new ArrayList<>();
        int i = 0;
        for (Object[] t : data.insiderTrades()) {
            LocalApiData.Stock st = (LocalApiData.Stock) t[0];
            i++;
            if (securityId != null && !securityId.equals(st.id)) continue;
            boolean buy = (Boolean) t[4];
            int qty = (Integer) t[5];
            LocalDate d = (LocalDate) t[1];
            l.add(map("ID", "ins" + i, "Trader", t[2] + " (" + t[3] + ")", "QuantityType", buy ? "Buy" : "Sell",
                    "QuantityBuy", buy ? String.valueOf(qty) : "0", "QuantitySell", buy ? "0" : String.valueOf(qty),
                    "TransactionToDate", iso(d), "TransactionType", buy ? "Market Purchase" : "Market Sale",
                    "HoldingBuySell", String.valueOf(qty * (8 + i % 5)), "HoldingPercent", num((Double) t[6]),
                    "ProcessDate", iso(d.plusDays(2))));
        }
        l.sort(Comparator.comparing(m -> (String) ((Map<?, ?>) m).get("TransactionToDate")).reversed());
        return l;
    }

    private List<Object> latestNews() {
        List<Object> l = new ArrayList<>();
        int i = 0;
        for (Object[] n : data.news()) {
            List<Object> secs = new ArrayList<>();
            for (int k = 3; k < n.length; k++) {
                LocalApiData.Stock st = (LocalApiData.Stock) n[k];
                secs.add(map("SecurityID", st.id, "SecuritySlug", st.slug, "SecurityName", st.name));
            }
            l.add(map("ID", "n" + (++i), "Date", iso((LocalDateTime) n[0]), "Description", n[2], "NewsitemSecurities", secs));
        }
        return l;
    }

    private List<Object> stockNews(LocalApiData.Stock s, String sortBy) {
        List<Object[]> items = new ArrayList<>();
        for (Object[] n : data.news()) {
            for (int k = 3; k < n.length; k++) if (n[k] == s) items.add(n);
        }
        // sortBy "1" (relevance): news about the stock first, mentions after; each group newest first.
        Comparator<Object[]> byDate = Comparator.comparing(n -> (LocalDateTime) n[0]);
        items.sort("1".equals(sortBy)
                ? Comparator.<Object[]>comparingInt(n -> n[3] == s ? 0 : 1).thenComparing(byDate.reversed())
                : byDate.reversed());
        List<Object> l = new ArrayList<>();
        int i = 0;
        for (Object[] n : items) {
            String source = LocalApiData.NEWS_SOURCES[i++ % LocalApiData.NEWS_SOURCES.length];
            String link = "http://127.0.0.1/news/" + s.slug + "/" + i;
            l.add(map("Title", n[1], "Pubdate", ((LocalDateTime) n[0]).atOffset(java.time.ZoneOffset.ofHoursMinutes(5, 30)).toString(),
                    "Source", source, "SourceImage", "", "SourceUrl", "http://127.0.0.1/", "Link", link));
        }
        return l;
    }

    private List<Object> corporateActions(LocalApiData.Stock s) {
        List<Object> l = new ArrayList<>();
        if (s == null) return l;
        int i = 0;
        for (Object[] a : data.corporateActions(s)) {
            l.add(map("ID", s.id + "-" + (++i), "Purpose", a[0], "RecordDate", iso((LocalDate) a[1]), "ExDate", iso((LocalDate) a[2])));
        }
        return l;
    }

    // ---- results ----

    private List<Object> upcomingResults() {
        LocalDate end = data.nextHalfYearEnd();
        List<Object[]> rows = new ArrayList<>();
        for (LocalApiData.Stock st : data.stocks) {
            LocalDate date = end.plusDays(15 + Integer.parseInt(st.id) % 30);
            if (!date.isBefore(data.today)) rows.add(new Object[]{date, st});
        }
        rows.sort(Comparator.comparing((Object[] r) -> (LocalDate) r[0]).thenComparing(r -> ((LocalApiData.Stock) r[1]).name));
        List<Object> l = new ArrayList<>();
        for (Object[] r : rows) {
            LocalApiData.Stock st = (LocalApiData.Stock) r[1];
            l.add(map("SecurityID", st.id, "SecurityName", st.name, "SecuritySlug", st.slug, "Date", iso((LocalDate) r[0]),
                    "LTP", num(st.close()), "ChangePercent", num(st.changePercent(1)), "MCap", num(st.mcap() * 10000000),
                    "C1WJson", lastCloses(st, 5)));
        }
        return l;
    }

    private List<Object> releasedResults() {
        LocalDate end = data.halfYearEnds(1).get(0);
        List<Object[]> rows = new ArrayList<>();
        for (LocalApiData.Stock st : data.stocks) rows.add(new Object[]{end.plusDays(15 + Integer.parseInt(st.id) % 30), st});
        rows.sort(Comparator.comparing((Object[] r) -> (LocalDate) r[0]).reversed());
        List<Object> l = new ArrayList<>();
        for (Object[] r : rows) {
            LocalApiData.Stock st = (LocalApiData.Stock) r[1];
            double[] now = data.period(st, 0, 6, false), prev = data.period(st, 1, 6, false), yearAgo = data.period(st, 2, 6, false);
            l.add(map("ID", "r" + st.id, "DateEnd", iso(end), "SecurityID", st.id, "SecurityName", st.name, "SecuritySlug", st.slug,
                    "StatementType", "1", "StatementName", "Standalone", "MCap", num(st.mcap() * 10000000),
                    "SALES", num(now[0]), "EBITDA", num(now[1]), "Profit", num(now[7]),
                    "SALESQRZG", num(LocalApiData.growth(now[0], prev[0])), "SALESARZG", num(LocalApiData.growth(now[0], yearAgo[0])),
                    "EBITDAQRZG", num(LocalApiData.growth(now[1], prev[1])), "EBITDAARZG", num(LocalApiData.growth(now[1], yearAgo[1])),
                    "ProfitQRZG", num(LocalApiData.growth(now[7], prev[7])), "ProfitARZG", num(LocalApiData.growth(now[7], yearAgo[7]))));
        }
        return l;
    }

    /** period "1" compares with the same half a year earlier (YoY), "2" with the previous half (HoH). */
    private List<Object> smeResults(String period) {
        int back = "2".equals(period) ? 1 : 2;
        LocalDate end = data.halfYearEnds(1).get(0);
        List<Map<String, Object>> l = new ArrayList<>();
        for (LocalApiData.Stock st : data.stocks) {
            double[] now = data.period(st, 0, 6, false), then = data.period(st, back, 6, false);
            l.add(map("SecurityID", st.id, "Name", st.name, "Slug", st.slug, "SectorName", st.sector, "DateEnd", iso(end),
                    "MCAP", num(st.mcap()), "NetSales", num(now[0]), "NetSalesZG", num(LocalApiData.growth(now[0], then[0])),
                    "EBITDA", num(now[1]), "EBITDAZG", num(LocalApiData.growth(now[1], then[1])),
                    "NetProfit", num(now[7]), "NetProfitZG", num(LocalApiData.growth(now[7], then[7])),
                    "ResultType", back == 1 ? "HoH" : "YoY", "StatementName", "Standalone", "StatementType", "1"));
        }
        l.sort(Comparator.comparingDouble(m -> -Double.parseDouble((String) m.get("NetProfitZG"))));
        return new ArrayList<>(l);
    }

    // ---- FII / DII ----

    /** Net FII and DII flows (Rs crore) and the index close of a trading day. */
    private double[] flows(LocalDate d) {
        Random r = LocalApiData.rnd(d.toEpochDay());
        double fiiBuy = 9000 + r.nextInt(6000), fiiSell = 9000 + r.nextInt(6000);
        double diiBuy = 8000 + r.nextInt(5000), diiSell = 7000 + r.nextInt(5000);
        return new double[]{fiiBuy, fiiSell, diiBuy, diiSell};
    }

    private double index(int back) {
        LocalApiData.Stock first = data.stocks.get(0);
        int n = first.days.size();
        double sum = 0;
        for (LocalApiData.Stock st : data.stocks) sum += st.ohlcv.get(n - 1 - back)[3] / st.ohlcv.get(0)[3];
        return 18000 * sum / data.stocks.size();
    }

    private List<Object> fiiDiiDaily() {
        List<Object> l = new ArrayList<>();
        List<LocalDate> days = data.stocks.get(0).days;
        for (int back = 0; back < 10; back++) {
            LocalDate d = days.get(days.size() - 1 - back);
            double[] f = flows(d);
            double c = index(back), prev = index(back + 1);
            l.add(map("Date", iso(d), "FIIDIIData", List.of(flowRow("FII/FPI", "FII", f[0], f[1]), flowRow("DII", "DII", f[2], f[3])),
                    "ClosePrice", List.of(map("Symbol", "SME Index", "C", num(c), "CZ", num(c - prev), "CZG", num((c - prev) / prev * 100)))));
        }
        return l;
    }

    private static Map<String, Object> flowRow(String name, String shortName, double buy, double sell) {
        return map("Name", name, "ShortName", shortName, "Value", num(buy - sell), "ChildData",
                List.of(map("Name", "Gross Purchase", "ShortName", "Buy", "Value", num(buy)),
                        map("Name", "Gross Sales", "ShortName", "Sell", "Value", num(sell))));
    }

    /** Net flow of FII or DII per day ("D"), month ("M") or year ("Y"), newest first. */
    private List<Object> fiiDiiProvisional(String type, String timeSpan) {
        boolean dii = "dii".equalsIgnoreCase(type);
        List<LocalDate> days = data.stocks.get(0).days;
        Map<String, double[]> groups = new LinkedHashMap<>();
        Map<String, Integer> lastIndex = new HashMap<>();
        int limit = "M".equalsIgnoreCase(timeSpan) ? 12 : "Y".equalsIgnoreCase(timeSpan) ? 5 : 30;
        for (int back = 0; back < days.size() - 1; back++) {
            LocalDate d = days.get(days.size() - 1 - back);
            String key = "M".equalsIgnoreCase(timeSpan) ? d.getMonth().getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH) + " " + d.getYear()
                    : "Y".equalsIgnoreCase(timeSpan) ? String.valueOf(d.getYear())
                    : d.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH));
            if (!groups.containsKey(key) && groups.size() == limit) break;
            double[] f = flows(d);
            groups.computeIfAbsent(key, k -> new double[1])[0] += dii ? f[2] - f[3] : f[0] - f[1];
            lastIndex.putIfAbsent(key, back);
        }
        List<Object> l = new ArrayList<>();
        for (Map.Entry<String, double[]> e : groups.entrySet()) {
            int back = lastIndex.get(e.getKey());
            double c = index(back), prev = index(back + 1);
            l.add(map("DateText", e.getKey(), "NetValue", num(e.getValue()[0]), "NiftyC", num(c), "NiftyCZG", num((c - prev) / prev * 100)));
        }
        return l;
    }

    // ---- one security ----

    private Object securityInfo(LocalApiData.Stock s) {
        // Listing ids: the security id followed by 1 (NSE) or 2 (BSE); every third company is on both.
        List<Object> listings = new ArrayList<>();
        boolean both = Integer.parseInt(s.id) % 3 == 0;
        if (both || exchange(s).equals("NSE")) {
            listings.add(map("ID", s.id + "1", "Date", iso(s.days.get(0)), "ExchangeName", "NSE", "ListingID", s.id + "1", "ListingSymbol", s.symbol));
        }
        if (both || exchange(s).equals("BSE")) {
            listings.add(map("ID", s.id + "2", "Date", iso(s.days.get(0)), "ExchangeName", "BSE", "ListingID", s.id + "2", "ListingSymbol", s.symbol));
        }
        return map("ID", s.id, "Name", s.name, "Type", "Equity", "Listings", listings);
    }

    private Object overview(LocalApiData.Stock s) {
        int fy = data.fiscalYears(1).get(0);
        double[] year = data.period(s, data.halfIndexOf(fy), 12, false);
        double eps = year[7] / s.sharesCr;
        double book = 10 + eps * 4.5;
        double pe = s.close() / eps;
        double growth = LocalApiData.growth(year[7], data.period(s, data.halfIndexOf(fy) + 2, 12, false)[7]);
        return map("ID", s.id, "Name", s.name, "Slug", s.slug, "SecuritySlug", s.slug, "Sector", s.sector, "SectorSlug", s.sectorSlug(),
                "SectorID", String.valueOf(100 + s.sector.length()), "Industry", s.industry,
                "IndustrySlug", s.industry.toLowerCase(Locale.ENGLISH).replaceAll("[^a-z0-9]+", "-"),
                "IndustryID", String.valueOf(200 + s.industry.length()), "MCAP", num(s.mcap() * 10000000), "MCAPCategory", "Micro Cap",
                "EV", num(s.mcap() + year[4] * 6), "EVDateEnd", iso(data.lastTradingDay), "BookNavPerShare", num(book),
                "PEGRatio", num(growth > 0 ? pe / growth : 0), "TTMPE", num(pe), "TTMYearEnd", "Mar " + fy,
                "Yield", num(eps * 0.15 / s.close() * 100), "YearEnd", "Mar " + fy, "AboutCompanyText", s.about);
    }

    private List<Object> returns(LocalApiData.Stock s) {
        List<Object> l = new ArrayList<>();
        for (String[] p : LocalApiData.PERIODS) {
            if (p[0].equals("1")) continue;
            l.add(map("ID", p[0], "Label", p[1], "ChartPeriodCode", p[2], "ChangePercent", num(s.changePercent(Integer.parseInt(p[3])))));
        }
        return l;
    }

    private Object shareholdingPattern(LocalApiData.Stock s) {
        List<Object> l = new ArrayList<>();
        List<LocalDate> quarters = data.shareholdingQuarters();
        for (int i = 0; i < quarters.size(); i++) {
            double[] h = data.holding(s, i);
            double pledged = h[0] * (Integer.parseInt(s.id) % 3) * 0.05;
            l.add(map("DateEndName", quarters.get(i).format(LocalApiData.MONTH_YEAR), "pshFtotalpromoter", num(pledged),
                    "tpFtotalpromoter", num(h[0]), "tpADR", "0.00", "tpCustodianDRs", "0.00", "tpGDR", "0.00",
                    "tpINDSubtotal", num(h[0]), "tpFSubtotal", "0.00", "tpNINSubtotal", num(h[3]),
                    "tpTotalpublic", num(100 - h[0]), "FII_FPI", num(h[1]), "DII", num(h[2])));
        }
        return map("DisplayData", l);
    }

    private List<Object> shareholderDates() {
        List<Object> l = new ArrayList<>();
        for (LocalDate q : data.shareholdingQuarters()) l.add(map("DateEnd", iso(q), "DateEndName", q.format(LocalApiData.MONTH_YEAR)));
        return l;
    }

    private List<Object> shareholders(LocalApiData.Stock s, String date) {
        List<LocalDate> quarters = data.shareholdingQuarters();
        int quarter = -1;
        for (int i = 0; i < quarters.size(); i++) if (sameDay(date, quarters.get(i))) quarter = i;
        if (quarter < 0) return List.of();
        double[] h = data.holding(s, quarter);
        double totalShares = s.sharesCr * 1e7;
        String[][] holders = {
                {"1", "Promoter & Promoter Group", "Founder family", String.valueOf(h[0] * 0.7), "Promoter holding company", String.valueOf(h[0] * 0.3)},
                {"2", "Institutions", "Foreign portfolio investors", String.valueOf(h[1]), "Mutual funds and insurers", String.valueOf(h[2])},
                {"3", "Public", "Resident individuals", String.valueOf(h[3] * 0.8), "Bodies corporate", String.valueOf(h[3] * 0.2)}};
        List<Object> l = new ArrayList<>();
        int id = 0;
        for (String[] c : holders) {
            List<Object> rows = new ArrayList<>();
            double total = 0;
            for (int k = 2; k < 6; k += 2) {
                double pct = Double.parseDouble(c[k + 1]);
                total += pct;
                rows.add(holderRow(s, ++id, c[k], pct, totalShares, "0"));
            }
            rows.add(holderRow(s, ++id, "Total " + c[1], total, totalShares, "1"));
            l.add(map("CategoryID", c[0], "CategoryName", c[1], "ShareHolders", rows));
        }
        return l;
    }

    private static Map<String, Object> holderRow(LocalApiData.Stock s, int id, String name, double pct, double totalShares, String isTotal) {
        return map("ID", String.valueOf(id), "SecurityID", s.id, "SecurityName", s.name, "SecuritySlug", s.slug,
                "ClientID", String.valueOf(9000 + id), "Name", name, "NumberOfShares", String.valueOf(Math.round(totalShares * pct / 100)),
                "Percentage", num(pct), "IsTotal", isTotal);
    }

    private List<Object> directorYears() {
        List<Object> l = new ArrayList<>();
        for (int fy : data.fiscalYears(3)) l.add(map("DateEnd", iso(LocalDate.of(fy, 3, 31)), "DateEndName", "FY " + fy));
        return l;
    }

    private List<Object> directors(LocalApiData.Stock s, String date) {
        List<Integer> years = data.fiscalYears(3);
        int index = -1;
        for (int i = 0; i < years.size(); i++) if (sameDay(date, LocalDate.of(years.get(i), 3, 31))) index = i;
        if (index < 0) return List.of();
        String[] surnames = {"Mehta", "Rao", "Kulkarni", "Nair", "Shah", "Joshi", "Iyer", "Desai"};
        int k = Integer.parseInt(s.id);
        List<Object> l = new ArrayList<>();
        l.add(map("Name", "Ramesh " + surnames[k % 8], "Designation", "Chairman & Managing Director"));
        l.add(map("Name", "Kavita " + surnames[k % 8], "Designation", "Whole-time Director"));
        l.add(map("Name", "Suresh " + surnames[(k + 3) % 8], "Designation", "Independent Director"));
        if (index == 0) l.add(map("Name", "Meera " + surnames[(k + 5) % 8], "Designation", "Independent Director"));
        return l;
    }

    /** Month ends on which mutual funds held the stock (every third company has no fund holders). */
    private List<YearMonth> mfMonths(LocalApiData.Stock s) {
        List<YearMonth> l = new ArrayList<>();
        if (Integer.parseInt(s.id) % 3 == 0) return l;
        YearMonth m = YearMonth.from(data.today).minusMonths(1);
        for (int i = 0; i < 4; i++) l.add(m.minusMonths(i));
        return l;
    }

    private List<Object> mfDates(LocalApiData.Stock s) {
        List<Object> l = new ArrayList<>();
        for (YearMonth m : mfMonths(s)) l.add(map("DisplayDate", m.atEndOfMonth().format(LocalApiData.MONTH_YEAR), "InvestmentDate", iso(m.atEndOfMonth())));
        return l;
    }

    private List<Object> mfHoldings(LocalApiData.Stock s, String date) {
        List<YearMonth> months = mfMonths(s);
        int index = -1;
        for (int i = 0; i < months.size(); i++) if (sameDay(date, months.get(i).atEndOfMonth())) index = i;
        if (index < 0) return List.of();
        double price = priceOn(s, months.get(index).atEndOfMonth()), prevPrice = priceOn(s, months.get(index).minusMonths(1).atEndOfMonth());
        List<Object> l = new ArrayList<>();
        int k = Integer.parseInt(s.id);
        for (int f = 0; f < 2 + k % 4; f++) {
            long shares = mfShares(k, f, index), prev = mfShares(k, f, index + 1);
            double value = shares * price / 1e5, prevValue = prev * prevPrice / 1e5;
            l.add(map("Name", LocalApiData.FUNDS[(k + f) % LocalApiData.FUNDS.length], "NoOfShare", String.valueOf(shares),
                    "SharesZG", num(LocalApiData.growth(shares, prev)), "MarketValue", num(value),
                    "MarketValueZG", num(LocalApiData.growth(value, prevValue))));
        }
        l.sort(Comparator.comparingDouble(m -> -Double.parseDouble((String) ((Map<?, ?>) m).get("MarketValue"))));
        return l;
    }

    private static long mfShares(int k, int fund, int monthsBack) {
        return 40000L + (k * 7919L + fund * 104729L) % 90000 - monthsBack * (1000L + fund * 400L);
    }

    private static double priceOn(LocalApiData.Stock s, LocalDate d) {
        for (int i = s.days.size() - 1; i >= 0; i--) if (!s.days.get(i).isAfter(d)) return s.ohlcv.get(i)[3];
        return s.ohlcv.get(0)[3];
    }

    // ---- fundamentals ----

    private List<Object> statementTypes(LocalApiData.Stock s) {
        List<Object> l = new ArrayList<>();
        for (String[] t : data.statementTypes(s)) l.add(map("ID", t[0], "StatementType", t[1]));
        return l;
    }

    /** duration "12": the last four years, "6": the last six halves, "3": the last six quarters. */
    private Object fundamentalResults(LocalApiData.Stock s, String duration, String statementType) {
        List<Object> l = new ArrayList<>();
        if (data.files(s, statementType) && List.of("3", "6", "12").contains(duration)) {
            int months = Integer.parseInt(duration);
            boolean cons = "2".equals(statementType);
            List<LocalDate> ends = data.halfYearEnds(12);
            for (int i = 0; i < (months == 12 ? 4 : 6); i++) {
                int half = months == 12 ? data.halfIndexOf(data.fiscalYears(4).get(i)) : months == 6 ? i : i / 2;
                double[] p = data.period(s, half, months, cons), y = data.period(s, half + 2, months, cons);
                LocalDate end = ends.get(half);
                if (months == 3 && i % 2 == 1) {
                    // the earlier quarter of the half carries 48 of its 100 parts
                    end = YearMonth.from(end).minusMonths(3).atEndOfMonth();
                    for (int k = 0; k < p.length; k++) {
                        p[k] *= 0.48 / 0.52;
                        y[k] *= 0.48 / 0.52;
                    }
                }
                String type = months == 12 ? "FY" : months == 6 ? (end.getMonthValue() == 3 ? "H2" : "H1") : "Q" + ((end.getMonthValue() + 8) / 3 % 4 + 1);
                double eps = p[7] / s.sharesCr, epsAgo = y[7] / s.sharesCr;
                Map<String, Object> m = map("DateEndTypeName", type, "DateEndName", end.format(LocalApiData.MONTH_YEAR),
                        "NET_SALES", num(p[0]), "NET_SALES_Growth", num(LocalApiData.growth(p[0], y[0])),
                        "EXPENDITURE", num(p[0] - p[1]), "EBITDA", num(p[1]), "EBITDA_Growth", num(LocalApiData.growth(p[1], y[1])),
                        "EBITDA_Margin", num(p[1] / p[0] * 100), "OTHER_INCOME", num(p[2]), "DEPRECIATION", num(p[3]),
                        "INTEREST", num(p[4]), "Exception_Items", "0.00", "PBT", num(p[5]), "TAX", num(p[6]), "PAC", num(p[7]),
                        "PAT", num(p[7]), "PAT_Growth", num(LocalApiData.growth(p[7], y[7])), "PAT_Margin", num(p[7] / p[0] * 100),
                        "EI", "0.00", "PPI", "0.00", "NET_PROFIT", num(p[7]), "Minority_interest", "0.00", "Shares_Associate", "0.00",
                        "Other_related_items", "0.00", "Misc_expd_woff", "0.00", "Consolidated_net_profit", num(p[7]),
                        "NET_PROFIT_Growth", num(LocalApiData.growth(p[7], y[7])), "NET_PROFIT_Margin_Revised", num(p[7] / p[0] * 100),
                        "Adj_eps_abs", num(eps), "Adj_eps_abs_Growth", num(LocalApiData.growth(eps, epsAgo)));
                l.add(m);
            }
        }
        return map("DisplayData", l);
    }

    /** Balance sheet ("bs"), profit and loss ("pl") or cash flow ("cf") for the last four years. */
    private Object statementSet(LocalApiData.Stock s, String statementType, String kind) {
        List<Object> l = new ArrayList<>();
        if (data.files(s, statementType)) {
            boolean cons = "2".equals(statementType);
            for (int fy : data.fiscalYears(4)) l.add(statementYear(s, fy, cons, kind));
        }
        return map("DisplayData", l);
    }

    private Map<String, Object> statementYear(LocalApiData.Stock s, int fy, boolean cons, String kind) {
        int half = data.halfIndexOf(fy);
        double[] p = data.period(s, half, 12, cons);
        double equityCapital = s.sharesCr * 10;
        double reserves = 0;
        for (int back = 0; back < 8; back++) reserves += data.period(s, half + 2 * back, 12, cons)[7] * 0.85;
        double borrowing = p[1] * 1.6, payables = p[0] * 0.12, provisions = p[0] * 0.02, deferredTax = p[0] * 0.01;
        double total = equityCapital + reserves + borrowing + payables + provisions + deferredTax;
        double fixed = total * 0.42, investments = total * 0.05, loans = total * 0.03, inventory = p[0] * 0.16,
                debtors = p[0] * 0.22, cash = p[0] * 0.04;
        double otherCurrent = total - fixed - investments - loans - inventory - debtors - cash;
        Map<String, Object> m = map("DateTime", "Mar " + fy);
        if (kind.equals("bs")) {
            put(m, "ShareCapital", equityCapital, "Reserve", reserves, "ShareWarrOutStanding", 0, "ShareHoldersFunds", equityCapital + reserves,
                    "LtrmBorrowing", borrowing, "NetDefTaxNf", deferredTax, "LtTradePayables", payables * 0.2, "OthLtLiab", payables * 0.1,
                    "LtProvisions", provisions, "MinorityInterest", 0, "TotalNonLiab", borrowing + deferredTax + payables * 0.3 + provisions,
                    "TotalSourceFundsNf", total, "FixedAssets", fixed, "InvestmentNf", investments, "LtLoanadv", loans,
                    "OtherNocAssets", 0, "TotalNonAssets", fixed + investments + loans, "CurrentInvestments", 0, "Inventory", inventory,
                    "Debtors", debtors, "CashBank", cash, "CurrentOtherNf", otherCurrent,
                    "CurrentAssetsNf", inventory + debtors + cash + otherCurrent, "MiscExpsNotWo", 0, "TotalAppNf", total);
        } else if (kind.equals("pl")) {
            double cost = (p[0] - p[1]) * 0.62, power = (p[0] - p[1]) * 0.08, inv = (p[0] - p[1]) * 0.02;
            put(m, "NetSales", p[0], "TotalGrossSales", p[0], "InterDivTrf", 0, "Excise", 0, "OtherIncome", p[2],
                    "TotalIncomeRestCases", p[0] + p[2], "TotalExpendiure", p[0] - p[1], "InventorySow", inv, "CostSw", cost,
                    "PowerFuel", power, "OtherExpenses", p[0] - p[1] - cost - power - inv, "Pbidt", p[1] + p[2], "Interest", p[4],
                    "Depreciation", p[3], "ExceptIncomeExpenses", 0, "Taxation", p[6], "Pat", p[7], "MinorityInterest", 0,
                    "ShareAssociate", 0, "OtherConsItems", 0, "ConsolidatedNetProfit", p[7], "AdjEps", p[7] / s.sharesCr);
        } else {
            double adjustments = p[3] + p[4], wc = -p[0] * 0.05, afterWc = p[5] + adjustments + wc, operating = afterWc - p[6];
            double investing = -p[3] * 1.3, financing = -p[4] - p[7] * 0.1;
            double opening = cash * 0.8, net = operating + investing + financing;
            put(m, "ProfitBefTax", p[5], "AdjustmentTotal", adjustments, "ChangeWCTotal", wc, "CashFlowAfterWc", afterWc,
                    "TaxPaid", -p[6], "OtherDirExps", 0, "CashFromOperation", operating, "CashFromInvestment", investing,
                    "CashFromFinancing", financing, "NetCashInflowOutFlow", net, "OpeningCash", opening, "OtherCf", 0,
                    "FexchDiff", 0, "ClosingCash", opening + net);
        }
        return m;
    }

    private static void put(Map<String, Object> m, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], num(((Number) kv[i + 1]).doubleValue()));
    }

    /** Compound growth over 1, 3, 5 and 10 years of sales, EBITDA, profit and EPS (no statement type: standalone). */
    private List<Object> growthPattern(LocalApiData.Stock s, String statementType) {
        List<Object> l = new ArrayList<>();
        if (statementType == null || statementType.isEmpty()) statementType = data.statementTypes(s).get(0)[0];
        if (!data.files(s, statementType)) return l;
        boolean cons = "2".equals(statementType);
        List<Integer> years = data.fiscalYears(11);
        String[] metrics = {"Net Sales", "EBITDA", "Net Profit", "EPS"};
        int[] column = {0, 1, 7, 7};
        for (int k = 0; k < metrics.length; k++) {
            double latest = value(s, years.get(0), cons, column[k], k == 3);
            String[] g = new String[4];
            int[] spans = {1, 3, 5, 10};
            for (int j = 0; j < 4; j++) {
                double then = value(s, years.get(spans[j]), cons, column[k], k == 3);
                g[j] = num((Math.pow(latest / then, 1.0 / spans[j]) - 1) * 100);
            }
            l.add(map("Year", metrics[k] + " Code", "Ratio", metrics[k] + " Code", "GrowthField", metrics[k],
                    "GrowthData1Y", g[0], "GrowthData3Y", g[1], "GrowthData5Y", g[2], "GrowthData10Y", g[3],
                    "DataDescription1", "Mar " + years.get(0) + ": " + num(latest), "DataDescription2", "CAGR %",
                    "Description", "Compound annual growth of " + metrics[k].toLowerCase(Locale.ENGLISH)));
        }
        // Labels for the category and duration pickers; their Ratio matches no "Code" label.
        for (String category : new String[]{"Income Statement", "Per Share"}) l.add(map("Year", category + " Difference Value", "Ratio", "Category"));
        for (String span : new String[]{"1 Year", "3 Years", "5 Years", "10 Years"}) l.add(map("Year", span + " Duration", "Ratio", "Duration"));
        return l;
    }

    private double value(LocalApiData.Stock s, int fy, boolean cons, int column, boolean perShare) {
        double v = data.period(s, data.halfIndexOf(fy), 12, cons)[column];
        return perShare ? v / s.sharesCr : v;
    }

    private List<Object> ratioCategories() {
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < LocalApiData.RATIO_CATEGORIES.length; i++) l.add(map("ID", String.valueOf(i + 1), "Name", LocalApiData.RATIO_CATEGORIES[i]));
        return l;
    }

    /** Ratios per year of the statement type given in ratio ("1" or "2"; anything else: standalone). */
    private Object ratioSet(LocalApiData.Stock s, String ratio) {
        String type = "2".equals(ratio) && data.files(s, "2") ? "2" : "1";
        List<Object> l = new ArrayList<>();
        for (int fy : data.fiscalYears(4)) {
            Map<String, Object> bs = statementYear(s, fy, type.equals("2"), "bs");
            Map<String, Object> pl = statementYear(s, fy, type.equals("2"), "pl");
            Map<String, Object> prevPl = statementYear(s, fy - 1, type.equals("2"), "pl");
            double sales = d(pl, "NetSales"), pbidt = d(pl, "Pbidt"), interest = d(pl, "Interest"), dep = d(pl, "Depreciation");
            double pat = d(pl, "Pat"), tax = d(pl, "Taxation"), pbit = pbidt - dep, pbt = pat + tax, eps = d(pl, "AdjEps");
            double worth = d(bs, "ShareHoldersFunds"), debt = d(bs, "LtrmBorrowing"), assets = d(bs, "TotalAppNf");
            double capital = worth + debt, inventory = d(bs, "Inventory"), debtors = d(bs, "Debtors");
            double current = d(bs, "CurrentAssetsNf"), currentLiab = d(bs, "LtTradePayables") * 5;
            double price = priceOn(s, LocalDate.of(fy, 3, 31)), mcap = price * s.sharesCr, ev = mcap + debt - d(bs, "CashBank");
            double cfo = d(statementYear(s, fy, type.equals("2"), "cf"), "CashFromOperation");
            double prevSales = d(prevPl, "NetSales"), prevPat = d(prevPl, "Pat"), prevPbidt = d(prevPl, "Pbidt"), prevEps = d(prevPl, "AdjEps");
            Map<String, Object> m = map("AsOf", "Mar " + fy, "DateTime", "Mar " + fy);
            put(m, "Roe", pat / worth * 100, "RoeProfit", pat, "RoeWorth", worth, "Roce", pbit / capital * 100, "Pbit", pbit,
                    "RoceCapitalEmployed", capital, "Roa", pat / assets * 100, "RoaTotalAssests", assets, "AssetTOR", sales / assets,
                    "BookValuePerShare", worth / s.sharesCr, "CfPerShare", cfo / s.sharesCr, "CurrentAssetsNf", current,
                    "CurrentLiabilities", currentLiab, "CurrentRatio", current / currentLiab, "DaysOfInventory", inventory / sales * 365,
                    "DaysOfReceivables", debtors / sales * 365, "DaysOfpayables", d(bs, "LtTradePayables") * 5 / sales * 365,
                    "DebtorsTOR", sales / debtors, "DividendPOR", 15, "Dps", eps * 0.15, "EarningPerShare", eps, "Ebit", pbit,
                    "Ebitda", pbidt, "EffectiveTax", tax / pbt * 100, "EnterpriseValue", ev, "Eps", eps,
                    "EpsGrowth", LocalApiData.growth(eps, prevEps), "EvEbidtaRatio", ev / pbidt, "EvEbitRatio", ev / pbit,
                    "FcfShare", (cfo - dep * 1.3) / s.sharesCr, "Interest", interest, "InterestCover", pbit / interest,
                    "Inventory", inventory, "InventoryTOR", sales / inventory, "MCapSales", mcap / sales, "NetSales", sales,
                    "NetSalesGrowth", LocalApiData.growth(sales, prevSales), "PatGrowth", LocalApiData.growth(pat, prevPat),
                    "PatMargin", pat / sales * 100, "Pbidt", pbidt, "PbidtGrowth", LocalApiData.growth(pbidt, prevPbidt),
                    "PbidtMargin", pbidt / sales * 100, "PbitMargin", pbit / sales * 100, "Pbt", pbt,
                    "PriceBookRatio", mcap / worth, "PriceCashFlowRatio", mcap / cfo, "PriceToEarningRatio", price / eps,
                    "QuickRatio", (current - inventory) / currentLiab, "ScfRatio", cfo / pat, "Tax", tax, "TotalDebt", debt,
                    "TotalDebtAssets", debt / assets, "TotalDebtEquityRatio", debt / worth, "TotalSales", sales,
                    "TradeReceivables", debtors, "WCapDays", (current - currentLiab) / sales * 365);
            l.add(m);
        }
        return map("success", true, "data", l, "DisplayData", l);
    }

    private static double d(Map<String, Object> m, String key) {
        return Double.parseDouble((String) m.get(key));
    }

    // ---- prices ----

    /** Daily points between from and to (yyyy-MM-dd...; the last year when missing), at most about 300. */
    private List<Object> graph(LocalApiData.Stock s, double f, String from, String to) {
        LocalDate end = date(to, data.lastTradingDay), start = date(from, end.minusYears(1));
        if (start.isAfter(end)) {
            LocalDate t = start;
            start = end;
            end = t;
        }
        List<Integer> idx = new ArrayList<>();
        for (int i = 0; i < s.days.size(); i++) if (!s.days.get(i).isBefore(start) && !s.days.get(i).isAfter(end)) idx.add(i);
        int step = Math.max(1, (idx.size() + 299) / 300);
        List<Object> l = new ArrayList<>();
        for (int k = (idx.size() - 1) % step; k < idx.size(); k += step) {
            int i = idx.get(k);
            double[] p = s.ohlcv.get(i);
            l.add(map("Dt", iso(s.days.get(i)), "O", num(p[0] * f), "H", num(p[1] * f), "L", num(p[2] * f), "C", num(p[3] * f),
                    "TQ", String.valueOf((long) (p[4] * (f == 1 ? 1 : 0.3)))));
        }
        return l;
    }

    /** Five-minute points of one trading day (the last one when the date fields are missing). */
    private List<Object> intraday(LocalApiData.Stock s, double f, String year, String month, String day) {
        LocalDate d = data.lastTradingDay;
        try {
            d = LocalDate.of(Integer.parseInt(year.trim()), Integer.parseInt(month.trim()), Integer.parseInt(day.trim()));
        } catch (RuntimeException ignored) {
            // keeps the last trading day
        }
        // A day without a session (today, a weekend) gives the last session before it.
        int i = s.days.size() - 1;
        while (i >= 0 && s.days.get(i).isAfter(d)) i--;
        if (i < 0) return List.of();
        d = s.days.get(i);
        double[] p = s.ohlcv.get(i);
        Random r = LocalApiData.rnd(d.toEpochDay() * 13 + Long.parseLong(s.id));
        List<Object> l = new ArrayList<>();
        LocalDateTime t = d.atTime(9, 15);
        int n = 76;
        double price = p[0];
        for (int k = 0; k < n; k++, t = t.plusMinutes(5)) {
            double target = p[0] + (p[3] - p[0]) * (k + 1) / n;
            double next = Math.min(p[1], Math.max(p[2], target + (r.nextDouble() - 0.5) * (p[1] - p[2]) * 0.3));
            if (k == n - 1) next = p[3];
            l.add(map("Dt", LocalApiData.iso(t), "O", num(price * f), "H", num(Math.max(price, next) * f), "L", num(Math.min(price, next) * f),
                    "C", num(next * f), "TQ", String.valueOf((long) (p[4] / n))));
            price = next;
        }
        return l;
    }

    private static LocalDate date(String text, LocalDate otherwise) {
        try {
            return LocalDate.parse(text.trim().substring(0, 10));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static boolean sameDay(String text, LocalDate d) {
        return text != null && d.equals(date(text, null));
    }

    // ---- app service ----

    private Object checkVersion(JsonObject body) {
        String appId = str(body, "app_id");
        if (appId.isEmpty()) return map("success", "0", "msg", "app_id is required", "data", List.of());
        // The version and the force-update flag come from system properties, defaulting to "1" and
        // "0". The ad flags and counts are fixed values, whatever app_id is sent.
        return map("success", "1", "msg", "", "data", List.of(map("id", "1", "app_id", appId, "current_version", System.getProperty("smezone.api.current_version", "1"),
                "is_force_update", System.getProperty("smezone.api.force_update", "0"), "update_text", "", "source", "google", "banner_ad", "1", "native_ad", "1",
                "full_screen_ad", "1", "appopen_ad_count", "3", "fullscreen_ad_count", "3", "native_ad_count", "3")));
    }

    private Object aboutUs(JsonObject body) {
        String appId = str(body, "app_id");
        if (appId.isEmpty()) return map("success", "0", "msg", "app_id is required", "base_url", "", "data", List.of());
        String created = iso(data.today.minusYears(1));
        List<Object> apps = List.of(
                map("id", "1", "app_id", "45", "package_name", "com.example.emi", "app_name", "EMI Calculator",
                        "app_desc", "Loan EMI and interest tables.", "icon", "icons/45.png",
                        "play_store_link", "https://play.google.com/store/apps/details?id=com.example.emi", "about_us_id", "1",
                        "created_at", created, "updated_at", created),
                map("id", "2", "app_id", "46", "package_name", "com.example.ipo", "app_name", "IPO Tracker",
                        "app_desc", "Upcoming issues and their subscription.", "icon", "icons/46.png",
                        "play_store_link", "https://play.google.com/store/apps/details?id=com.example.ipo", "about_us_id", "1",
                        "created_at", created, "updated_at", created));
        return map("success", "1", "msg", "", "base_url", baseUrl, "data", List.of(map("id", "1", "title", "About us",
                "description", "<p>Prices, results, deals and news of companies listed on the SME platforms of Indian exchanges.</p>",
                "content_type", "html", "app_id", appId, "created_at", created, "updated_at", created, "apps", apps)));
    }

    /**
     * Feedback is only appended to an in-memory list. It is lost when the JVM exits, and the
     * running number in the reply restarts from 1.
     */
    private synchronized Object sendFeedback(JsonObject body) {
        String message = str(body, "message");
        if (message.trim().isEmpty()) return map("success", "0", "msg", "Please write your feedback");
        feedback.add(Map.of("app_id", str(body, "app_id"), "email", str(body, "email"), "username", str(body, "username"), "message", message));
        return map("success", "1", "msg", "Thank you for your feedback (no. " + feedback.size() + ")");
    }

    /**
     * Devices are keyed by push_token in memory only. Ids restart at 1 after a restart, and a
     * repeat token returns the first registration's id without storing the new form.
     */
    private synchronized Object addDevice(Map<String, String> form) {
        String token = form.getOrDefault("push_token", "");
        if (token.isEmpty()) return map("status", "0", "message", "push_token is required");
        Map<String, String> known = devices.get(token);
        if (known != null) return map("id", known.get("id"), "status", "1", "message", "Device already added");
        Map<String, String> device = new LinkedHashMap<>(form);
        device.put("id", String.valueOf(devices.size() + 1));
        devices.put(token, device);
        return map("id", device.get("id"), "status", "1", "message", "Device added successfully");
    }

    // ---- plumbing ----

    /** One page of a list: page is 1-based, pageSize defaults to 10. */
    private static List<Object> page(List<Object> all, Map<String, String> q) {
        int page = Math.max(1, parse(q.get("page"), 1)), size = Math.max(1, parse(q.get("pageSize"), 10));
        long from = (long) (page - 1) * size;
        if (from >= all.size()) return List.of();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    private static int parse(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static JsonObject json(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
