package localapi;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The made-up data set of the local API server: a dozen SME companies with every figure the app's
 * screens show. Prices are a seeded random walk per company, ending on the last weekday before
 * today, so every endpoint works from the same numbers; results and statements are derived from
 * a per-company sales base and margins. None of it is real market data.
 */
final class LocalApiData {

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter MONTH_YEAR = DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH);

    /** One listed company. */
    static final class Stock {
        final String id, name, slug, symbol, sector, industry, about;
        final double startPrice, sharesCr, salesBase, ebitdaMargin, promoter;
        final boolean consolidated;
        final List<LocalDate> days = new ArrayList<>();
        final List<double[]> ohlcv = new ArrayList<>();

        Stock(String id, String name, String symbol, String sector, String industry, double startPrice,
              double sharesCr, double salesBase, double ebitdaMargin, double promoter,
              boolean consolidated, String about) {
            this.id = id;
            this.name = name;
            this.slug = name.toLowerCase(Locale.ENGLISH).replaceAll("[^a-z0-9]+", "-").replaceAll("-$", "");
            this.symbol = symbol;
            this.sector = sector;
            this.industry = industry;
            this.startPrice = startPrice;
            this.sharesCr = sharesCr;
            this.salesBase = salesBase;
            this.ebitdaMargin = ebitdaMargin;
            this.promoter = promoter;
            this.consolidated = consolidated;
            this.about = about;
        }

        double close() {
            return ohlcv.get(ohlcv.size() - 1)[3];
        }

        /** Close n trading days before the last one (or the first close when the history is shorter). */
        double closeBack(int n) {
            return ohlcv.get(Math.max(0, ohlcv.size() - 1 - n))[3];
        }

        double changePercent(int tradingDays) {
            double then = closeBack(tradingDays);
            return (close() - then) / then * 100;
        }

        double mcap() {
            return close() * sharesCr;
        }

        String sectorSlug() {
            return sector.toLowerCase(Locale.ENGLISH).replaceAll("[^a-z0-9]+", "-");
        }
    }

    /** Chart periods: id, label, chart code, trading days. */
    static final String[][] PERIODS = {
            {"1", "1 Day", "1D", "1"}, {"2", "1 Week", "1W", "5"}, {"3", "1 Month", "1M", "21"},
            {"4", "3 Months", "3M", "63"}, {"5", "6 Months", "6M", "126"}, {"6", "1 Year", "1Y", "252"},
            {"7", "3 Years", "3Y", "756"}, {"8", "5 Years", "5Y", "1260"}};

    static final String[][] STATEMENT_TYPES = {{"1", "Standalone"}, {"2", "Consolidated"}};

    static final String[] RATIO_CATEGORIES = {
            "Return Ratios", "Efficiency Ratios", "Growth Ratios", "Solvency Ratios", "Valuation Ratios", "Cash Flow Ratios"};

    static final String[] BROKERS = {
            "Meru Capital Advisors", "Sahyadri Investments", "Narmada Growth Fund", "Konark Securities",
            "Vindhya Traders LLP", "Ajanta Wealth Partners"};

    static final String[] INSIDERS = {"Promoter", "Promoter Group", "Director", "Key Managerial Personnel"};

    static final String[] FUNDS = {
            "Small Cap Opportunities Fund", "Emerging Business Fund", "Micro Cap Value Fund", "India Growth Fund",
            "Flexi Cap Fund", "Multi Asset Fund"};

    static final String[] NEWS_SOURCES = {"Market Desk", "SME Wire", "Exchange Filings"};

    final LocalDate today;
    final LocalDate lastTradingDay;
    final List<Stock> stocks = new ArrayList<>();

    /**
     * The day is fixed when the data set is built. lastTradingDay and the 1300-bar history skip
     * only Saturdays and Sundays, so exchange holidays count as trading days here, unlike a real
     * exchange calendar.
     */
    LocalApiData(LocalDate today) {
        this.today = today;
        LocalDate d = today.minusDays(1);
        while (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) d = d.minusDays(1);
        this.lastTradingDay = d;
        add("5001", "Aarav Textiles Ltd", "AARAVTEX", "Textiles", "Cotton Yarn", 84, 1.9, 62, 0.14, 71.2, false,
                "Spins and dyes cotton yarn for garment exporters from two mills in Gujarat.");
        add("5002", "Bhavya Agro Foods Ltd", "BHAVYAAGRO", "FMCG", "Food Processing", 132, 1.2, 88, 0.11, 66.4, true,
                "Makes packaged spices and ready-to-cook mixes sold through distributors in western India.");
        add("5003", "Chetak Engineering Works Ltd", "CHETAKENG", "Capital Goods", "Industrial Machinery", 215, 0.9, 74, 0.17, 62.5, true,
                "Builds conveyors and material handling systems for cement and steel plants.");
        add("5004", "Deccan Polymers Ltd", "DECCANPOLY", "Chemicals", "Plastic Compounds", 58, 2.6, 95, 0.12, 58.9, false,
                "Produces PVC and polypropylene compounds for pipes, cables and automotive parts.");
        add("5005", "Ekam Logistics Ltd", "EKAMLOG", "Logistics", "Road Transport", 101, 1.5, 120, 0.09, 69.8, true,
                "Runs a fleet of trucks and two warehouses serving FMCG companies in the south.");
        add("5006", "Falguni Pharma Ltd", "FALGUNI", "Healthcare", "Pharmaceuticals", 176, 1.1, 57, 0.19, 73.0, false,
                "Makes generic tablets and syrups under contract for larger drug makers.");
        add("5007", "Gagan Solar Systems Ltd", "GAGANSOLAR", "Power", "Solar EPC", 248, 0.8, 83, 0.15, 61.7, true,
                "Designs and installs rooftop and ground-mounted solar plants for factories.");
        add("5008", "Hiral Infra Projects Ltd", "HIRALINFRA", "Construction", "Civil Works", 67, 2.2, 140, 0.10, 55.3, true,
                "Executes road, drainage and water supply contracts for municipal bodies.");
        add("5009", "Indus Tech Solutions Ltd", "INDUSTECH", "IT", "Software Services", 312, 0.6, 46, 0.22, 64.1, false,
                "Builds ERP add-ons and mobile apps for mid-sized manufacturers.");
        add("5010", "Jivan Dairy Products Ltd", "JIVANDAIRY", "FMCG", "Dairy", 92, 1.7, 150, 0.08, 70.6, false,
                "Collects milk from village societies and sells milk, curd and ghee under its own brand.");
        add("5011", "Kaveri Steel Tubes Ltd", "KAVERISTEEL", "Metals", "Steel Tubes", 73, 2.0, 175, 0.07, 59.4, true,
                "Makes ERW steel tubes and hollow sections for construction and furniture.");
        add("5012", "Lotus Packaging Ltd", "LOTUSPACK", "Packaging", "Corrugated Boxes", 49, 2.4, 66, 0.13, 67.9, false,
                "Makes corrugated boxes and printed cartons for food and pharma customers.");
    }

    private void add(String id, String name, String symbol, String sector, String industry, double startPrice,
                     double sharesCr, double salesBase, double ebitdaMargin, double promoter,
                     boolean consolidated, String about) {
        Stock s = new Stock(id, name, symbol, sector, industry, startPrice, sharesCr, salesBase, ebitdaMargin,
                promoter, consolidated, about);
        // About five years of weekdays, oldest first.
        List<LocalDate> days = new ArrayList<>();
        for (LocalDate d = lastTradingDay; days.size() < 1300; d = d.minusDays(1)) {
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) days.add(0, d);
        }
        Random r = rnd(Long.parseLong(id));
        double close = startPrice;
        for (LocalDate d : days) {
            double open = close * (1 + (r.nextDouble() - 0.5) * 0.01);
            // Each close is floored at 5, so a long downward walk flattens there instead of
            // falling further.
            close = Math.max(5, open * (1 + (r.nextDouble() - 0.49) * 0.04));
            double high = Math.max(open, close) * (1 + r.nextDouble() * 0.01);
            double low = Math.min(open, close) * (1 - r.nextDouble() * 0.01);
            s.days.add(d);
            // Volume is a random whole number from 2000 to 61999, independent of the price move.
            s.ohlcv.add(new double[]{open, high, low, close, 2000 + r.nextInt(60000)});
        }
        stocks.add(s);
    }

    Stock stock(String id) {
        for (Stock s : stocks) if (s.id.equals(id == null ? "" : id.trim())) return s;
        return null;
    }

    /** A generator whose first values differ even for neighbouring seeds. */
    static Random rnd(long seed) {
        return new Random(seed * 0x9E3779B97F4A7C15L + 0x632BE59BD9B4E019L);
    }

    /** The company of a security id or of a listing id (security id followed by 1 or 2). */
    Stock listing(String id) {
        Stock s = stock(id);
        String t = id == null ? "" : id.trim();
        return s != null || t.length() != 5 ? s : stock(t.substring(0, 4));
    }

    static String num(double v) {
        return String.format(Locale.ENGLISH, "%.2f", v);
    }

    static String iso(LocalDate d) {
        return d.atStartOfDay().format(ISO);
    }

    static String iso(LocalDateTime t) {
        return t.format(ISO);
    }

    static int tradingDays(String periodId) {
        for (String[] p : PERIODS) if (p[0].equals(periodId)) return Integer.parseInt(p[3]);
        return 1;
    }

    // ---- results: half-yearly figures, the way SME companies report ----

    /** Ends of the last n half-years that have been reported, newest first. */
    List<LocalDate> halfYearEnds(int n) {
        List<LocalDate> ends = new ArrayList<>();
        LocalDate e = LocalDate.of(today.getYear() + 1, 3, 31);
        while (e.plusDays(45).isAfter(today)) e = prevHalf(e);
        for (int i = 0; i < n; i++, e = prevHalf(e)) ends.add(e);
        return ends;
    }

    /** Next half-year end whose result is not yet announced. */
    LocalDate nextHalfYearEnd() {
        LocalDate latest = halfYearEnds(1).get(0);
        return latest.getMonthValue() == 3 ? LocalDate.of(latest.getYear(), 9, 30) : LocalDate.of(latest.getYear() + 1, 3, 31);
    }

    static LocalDate prevHalf(LocalDate e) {
        return e.getMonthValue() == 3 ? LocalDate.of(e.getYear() - 1, 9, 30) : LocalDate.of(e.getYear(), 3, 31);
    }

    /** Sales and EBITDA of one half-year; index 0 is the latest half. */
    double[] half(Stock s, int index) {
        Random r = rnd(Long.parseLong(s.id) * 31 + index);
        double growth = Math.pow(1.09, -index / 2.0);
        double sales = s.salesBase / 2 * growth * (0.93 + r.nextDouble() * 0.14);
        return new double[]{sales, sales * s.ebitdaMargin * (0.9 + r.nextDouble() * 0.2)};
    }

    /**
     * Profit and loss of a period ending at halfIndex, months 3 (one quarter), 6 (a half) or 12 (a
     * year): sales, EBITDA, other income, depreciation, interest, PBT, tax, PAT.
     */
    double[] period(Stock s, int halfIndex, int months, boolean consolidated) {
        double[] h = half(s, halfIndex);
        double sales = h[0], ebitda = h[1];
        if (months == 12) {
            double[] p = half(s, halfIndex + 1);
            sales += p[0];
            ebitda += p[1];
        } else if (months == 3) {
            sales *= 0.52;
            ebitda *= 0.52;
        }
        double k = consolidated ? 1.08 : 1;
        sales *= k;
        ebitda *= k;
        double otherIncome = sales * 0.01, dep = ebitda * 0.22, interest = ebitda * 0.14;
        double pbt = ebitda + otherIncome - dep - interest;
        double tax = pbt * 0.25;
        return new double[]{sales, ebitda, otherIncome, dep, interest, pbt, tax, pbt - tax};
    }

    static double growth(double now, double then) {
        return then == 0 ? 0 : (now - then) / Math.abs(then) * 100;
    }

    /** Statement types a company files: every company standalone, some also consolidated. */
    List<String[]> statementTypes(Stock s) {
        List<String[]> l = new ArrayList<>();
        l.add(STATEMENT_TYPES[0]);
        if (s.consolidated) l.add(STATEMENT_TYPES[1]);
        return l;
    }

    boolean files(Stock s, String statementType) {
        for (String[] t : statementTypes(s)) if (t[0].equals(statementType)) return true;
        return false;
    }

    /** Financial year ends (31 March) with a full annual result, newest first. */
    List<Integer> fiscalYears(int n) {
        List<Integer> years = new ArrayList<>();
        for (LocalDate e : halfYearEnds(2 * n + 2)) if (e.getMonthValue() == 3 && years.size() < n) years.add(e.getYear());
        return years;
    }

    /** Half-year index of the half ending 31 March of the given year. */
    int halfIndexOf(int fiscalYear) {
        List<LocalDate> ends = halfYearEnds(30);
        for (int i = 0; i < ends.size(); i++) if (ends.get(i).equals(LocalDate.of(fiscalYear, 3, 31))) return i;
        return 0;
    }

    // ---- market-wide lists ----

    /** A deal: [stock, date, client, buy?, quantity, price, exchange]. */
    List<Object[]> deals(String kind) {
        List<Object[]> l = new ArrayList<>();
        Random r = rnd(kind.hashCode());
        int n = kind.equals("bulk") ? 30 : 18;
        for (int i = 0; i < n; i++) {
            Stock s = stocks.get(r.nextInt(stocks.size()));
            int back = i * 3 + r.nextInt(3);
            LocalDate d = s.days.get(s.days.size() - 1 - back);
            double price = s.ohlcv.get(s.days.size() - 1 - back)[3];
            int qty = (kind.equals("bulk") ? 24000 : 60000) + r.nextInt(40) * 1200;
            l.add(new Object[]{s, d, BROKERS[r.nextInt(BROKERS.length)], r.nextBoolean(), qty, price, r.nextInt(4) == 0 ? "BSE" : "NSE"});
        }
        return l;
    }

    /** An insider trade: [stock, date, person, category, buy?, quantity, holding %]. */
    List<Object[]> insiderTrades() {
        List<Object[]> l = new ArrayList<>();
        Random r = rnd(77);
        String[] people = {"Rakesh Mehta", "Sunita Rao", "Anil Kulkarni", "Priya Nair", "Vikram Shah", "Neha Joshi"};
        for (int i = 0; i < 26; i++) {
            Stock s = stocks.get(r.nextInt(stocks.size()));
            LocalDate d = s.days.get(s.days.size() - 1 - i * 4 - r.nextInt(4));
            l.add(new Object[]{s, d, people[r.nextInt(people.length)], INSIDERS[r.nextInt(INSIDERS.length)],
                    r.nextInt(3) != 0, 1000 + r.nextInt(50) * 500, s.promoter / 4 * r.nextDouble()});
        }
        return l;
    }

    /** A news item: [date-time, headline, description, stocks...]. */
    List<Object[]> news() {
        List<Object[]> l = new ArrayList<>();
        String[] what = {"wins an order worth Rs %d crore", "reports %d%% higher half-yearly sales",
                "board approves a %d:10 bonus issue", "adds %d new distributors", "commissions a new line adding %d%% capacity"};
        Random r = rnd(5);
        for (int i = 0; i < 36; i++) {
            Stock s = stocks.get(i % stocks.size());
            Stock other = stocks.get((i * 5 + 3) % stocks.size());
            LocalDateTime t = lastTradingDay.minusDays(i).atTime(9 + i % 8, (i * 7) % 60);
            String headline = s.name + " " + String.format(Locale.ENGLISH, what[i % what.length], 3 + r.nextInt(40));
            String description = headline + ". " + s.about + (i % 3 == 0 ? " Peer " + other.name + " rose in sympathy." : "");
            l.add(i % 3 == 0 ? new Object[]{t, headline, description, s, other} : new Object[]{t, headline, description, s});
        }
        return l;
    }

    /** Corporate actions of a company: [purpose, record date, ex date]. */
    List<Object[]> corporateActions(Stock s) {
        List<Object[]> l = new ArrayList<>();
        String[] purposes = {"Final Dividend - Rs 1.50 per share", "Annual General Meeting", "Bonus issue 1:10",
                "Interim Dividend - Rs 0.80 per share", "Board Meeting - Half-yearly results", "Stock split from Rs 10 to Rs 2"};
        int n = 3 + Integer.parseInt(s.id) % 4;
        for (int i = 0; i < n; i++) {
            LocalDate record = lastTradingDay.minusDays(40L + i * 97L + Integer.parseInt(s.id) % 11);
            l.add(new Object[]{purposes[(i + Integer.parseInt(s.id)) % purposes.length], record, record.minusDays(1)});
        }
        return l;
    }

    /** Quarter ends with a shareholding pattern, newest first. */
    List<LocalDate> shareholdingQuarters() {
        List<LocalDate> l = new ArrayList<>();
        LocalDate q = today.withDayOfMonth(1).minusMonths(1);
        while (q.getMonthValue() % 3 != 0) q = q.minusMonths(1);
        for (int i = 0; i < 4; i++, q = q.minusMonths(3)) l.add(q.withDayOfMonth(q.lengthOfMonth()));
        return l;
    }

    /** [promoter, FII, DII, public] percentages of a quarter (0 = latest). */
    double[] holding(Stock s, int quarter) {
        double promoter = s.promoter + quarter * 0.35;
        double fii = 1.2 + (Integer.parseInt(s.id) % 5) * 0.6 - quarter * 0.2;
        double dii = 2.1 + (Integer.parseInt(s.id) % 3) * 0.9 - quarter * 0.15;
        return new double[]{promoter, fii, dii, 100 - promoter - fii - dii};
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
