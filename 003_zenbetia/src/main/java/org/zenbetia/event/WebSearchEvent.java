package org.zenbetia.event;

import org.zenbetia.kernel.EventGenerator;

/**
 * The <code>WebSearchEvent</code> class represents an event
 * to start Web info gathering with Search Engines.
 * 
 *
 */
public class WebSearchEvent extends GenericEvent 
					   		implements CollectorEvent{

	/**
	 * Each constant is a URL prefix that ends with its query parameter and '=', so the keywords go
	 * at the very end.
	 */
	public static final String WEBCRAWLER = "http://www.webcrawler.com/cgi-bin/WebQuery?start=1&showSummary=false&perPage=100&search=";
	public static final String GOOGLE = "http://www.google.com/search?num=10&q=";
	public static final String EXCITE = "http://search.excite.com/search.gw?FL_1=1&FT_1=w&FL_2=%2D1&FT_2=p&FI_2=&FL_3=0&FT_3=p&FI_3=&mode=advanced&numFields=3&layout=default.advanced&lang=en&c_type=c%5Fcountry&c_country=web&c_typeofsite=web.com&sort=relevance&showSummary=false&perPage=100&advanced=Search&c=web&FI_1=";
	public static final String DEJANEWS = "http://www.deja.com/[ST_rn=ps]/qs.xp?ST=PS&svcclass=dnyr&defaultOp=AND&DBS=1&OP=dnquery.xp&LNG=ALL&subjects=&groups=&authors=&fromdate=&todate=&showsort=score&maxhits=100&QRY=";
	public static final String YAHOO = "http://search.yahoo.com/search?o=1&d=y&za=default&h=c&g=0&n=100&p=";
	public static final String LYCOS = "http://lycospro.lycos.com/cgi-bin/pursuit?mtemp=nojava&etemp=error_nojava&rt=0&npl=matchmode%3Dand%26adv%3D1&&maxhits=100&cat=lycos&npl1=ignore%3Dfq&fq=&lang=&npl_rtwm=&npl_rtpy=&npl_rttf=&npl_rtfd=&npl_rtpn=&npl_rtor=&query=";
	public static final String ALTAVISTA = "http://www.altavista.com/cgi-bin/query?pg=q&sc=on&kl=XX&stype=stext&q=";
	
	/**
	 * engine holds whatever string the caller passes; it is not checked against the constants
	 * above.
	 */
	private String engine;
	private String keywords;
	
	////////////////////////////////////////
	/// 		constructors 		////
	//////////////////////////////////////
	
	/**
	 * Constructor.
	 * Uses GOOGLE as a default Web search engine.
	 *  
	 * @param source the <code>EventGenerator</code> that generated the event
	 * @param keywords keywords to search the Web for
	 */
	public WebSearchEvent(EventGenerator source, String keywords){
		// Delegates so that field setup happens in one constructor only.
		this(source, keywords, GOOGLE);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param source the <code>EventGenerator</code> that generated the event
	 * @param keywords keywords to search the Web for
	 * @param engine the search engine to use for searching the Web
	 */
	public WebSearchEvent(EventGenerator source, String keywords, String engine){
		// Note the argument order: keywords come before engine here.
		super(source);
		this.engine = engine;
		this.keywords = keywords;
	}
	
	////////////////////////////////////////
	/// 		public methods     		////
	//////////////////////////////////////
	
	/**
	 * Gets the search engine to use.
	 * 
	 * @return the search engine to use.
	 */
	public String getEngine() {
		return this.engine;
	}
	
	/**
	 * Gets the keywords to search for.
	 * 
	 * @return the keywords to search for.
	 */
	public String getKeywords() {
		return this.keywords;
	}
	
	/**
	 * Returns the readable representation of the event.
	 * 
	 * @return the readable representation of the event.
	 */
	public String toString(){
		// Lists engine, keywords and time; source is not printed.
		return "WebSearchEvent["+
		"[" + "engine: " + engine + "]"+
		"[" + "keywords: " + keywords + "]"+
		"[" + "time: " + time + "]]";
	}
}
