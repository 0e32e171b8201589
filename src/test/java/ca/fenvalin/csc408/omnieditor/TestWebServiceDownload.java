/*
 * Uploads documents under a range of channel names and document contents, then checks that
 * download returns exactly the uploaded text. Names include special characters, one character, a
 * digit and the empty string. Contents include an empty document, whitespace only, several
 * non-Latin scripts, mixed text with a newline and a document of seven million characters.
 * Downloading an unknown channel must give null, and downloading twice must give the same text.
 */
package ca.fenvalin.csc408.omnieditor;

/**
 * Tests downloading a document from the web service
 */
public class TestWebServiceDownload extends WebServiceTestCase {

	/**
	 * Requires a non-null result before comparing, so a missing channel fails here rather than in
	 * assertEquals.
	 */
	private void check(String channel, String document) throws WebServiceException{
		IWebService theService = getWebService();
		String contents = theService.download(channel);
		assertNotNull(contents);
		assertEquals(contents, document);
	}

	/**
	 * Appends the seven-character "testdoc" one million times, giving a 7,000,000-character
	 * document.
	 */
	private String hugeDoc() {
		StringBuffer buffer = new StringBuffer();
		int size = 1000000;
		int count = 0;
		while (count < size){
			buffer.append("testdoc");
			++count;
		}
		String document = buffer.toString();
		return document;
	}

	public void testExistChannelValid() throws WebServiceException {

		IWebService theService = getWebService();
		String document = "Testing download, exist channel valid";
		String channel = "my channel";
		theService.upload(channel, document);
		check(channel, document);
	}

	public void testExistChannelSpecialChar() throws WebServiceException {

		IWebService theService = getWebService();
		String document = "Testing download, exist channel with special char";
		String channel = "(h@nnel !";
		theService.upload(channel, document);
		check(channel, document);
	}


	public void testExistChannelHugeLength() throws WebServiceException {

		IWebService theService = getWebService();
		String document = "Testing download, exist channel with huge length";
		// The channel name is "channel" repeated seven times, 49 characters.
		String channel = "channelchannelchannelchannelchannelchannelchannel";
		theService.upload(channel, document);
		check(channel, document);	
	}
	
	public void testExistChannelSingleChar() throws WebServiceException {

		IWebService theService = getWebService();
		String document = "Testing download, exist channel with single char";
		String channel = "c";
		theService.upload(channel, document);
		check(channel, document);	
	}

	public void testExistChannelSingleNum() throws WebServiceException {

		IWebService theService = getWebService();
		String document = "Testing download, exist channel with single number";
		String channel = "1";
		theService.upload(channel, document);
		check(channel, document);	
	}

	public void testExistChannelMix() throws WebServiceException {

		IWebService theService = getWebService();
		String document = "Testing download, exist channel with mix chars";
		String channel = "channel 1";
		theService.upload(channel, document);
		check(channel, document);	
	}
	
	/**
	 * The empty string is used as a channel name; it is a valid map key and must round-trip like
	 * any other name.
	 */
	public void testExistEmpty() throws WebServiceException {

		IWebService theService = getWebService();
		String document = "Testing download, exist channel with mix chars";
		String channel = "";
		theService.upload(channel, document);
		check(channel, document);	
	}

	/**
	 * Uploading one channel first shows that a different name still downloads as null instead of
	 * matching an existing channel.
	 */
	public void testNotExist() throws WebServiceException {

		IWebService theService = getWebService();
		String document = "Testing download, channel does not exist";
		String channel = "my channel";
		theService.upload(channel, document);

		String different = "Not exist";
		assertNull(theService.download(different));
	}

	/**
	 * Two downloads in a row must return the same text, so download does not remove or change the
	 * stored document.
	 */
	public void testExistTwice() throws WebServiceException {

		IWebService theService = getWebService();
		String document = "Testing download, channel does not exist";
		String channel = "my channel";
		theService.upload(channel, document);

		check(channel, document);
		check(channel, document);
	}

	public void testExistChannelHugeDoc() throws WebServiceException {
		IWebService theService = getWebService();
		String document = hugeDoc();
		String channel = "my channel";
		theService.upload(channel, document);
		check(channel, document);	
	}

	/**
	 * An empty document is non-null, so download must return "" rather than the null used for an
	 * unknown channel.
	 */
	public void testExistChannelEmptyDoc() throws WebServiceException {
		IWebService theService = getWebService();
		String document = "";
		String channel = "my channel";
		theService.upload(channel, document);
		check(channel, document);	
	}

	/**
	 * The non-Latin documents here and below check that characters outside ASCII come back
	 * unchanged.
	 */
	public void testExistChannelChnDoc() throws WebServiceException {
		IWebService theService = getWebService();
		String document = "看看今年星座運程預測有沒有第三者 ";
		String channel = "my channel";
		theService.upload(channel, document);
		check(channel, document);	
	}

	public void testExistChannelJapDoc() throws WebServiceException {
		IWebService theService = getWebService();
		String document = "徹底的に値段にこだわり";
		String channel = "my channel";
		theService.upload(channel, document);
		check(channel, document);	
	}

	public void testExistChannelFrenchDoc() throws WebServiceException {
		IWebService theService = getWebService();
		String document = "Envie d'évasion ? Découvrez tous nos";
		String channel = "my channel";
		theService.upload(channel, document);
		check(channel, document);	
	}

	public void testExistChannelRussianDoc() throws WebServiceException {
		IWebService theService = getWebService();
		String document = "по-русски предлагает ";
		String channel = "my channel";
		theService.upload(channel, document);
		check(channel, document);	
	}

	public void testExistChannelKoreanDoc() throws WebServiceException {
		IWebService theService = getWebService();
		String document = "건강을 지키는 취미, 화초 기르기";
		String channel = "my channel";
		theService.upload(channel, document);
		check(channel, document);	
	}

	public void testExistChannelMixDoc() throws WebServiceException {
		IWebService theService = getWebService();
		// Mixes symbols, accented Latin letters, two scripts and a newline in one document.
		String document = "~ 2%(  ±âºÐ±îÁö にこだわ\n 年座運";
		String channel = "my channel";
		theService.upload(channel, document);
		check(channel, document);	
	}

	/**
	 * The spaces here are leading spaces, so they check that download does not trim the start of
	 * the text.
	 */
	public void testExistChannelTrailingSpaces() throws WebServiceException {
		IWebService theService = getWebService();
		String document = "      this is a trailing space doc";
		String channel = "my channel";
		theService.upload(channel, document);
		check(channel, document);	
	}

	/**
	 * A document of spaces only must come back with all of its spaces.
	 */
	public void testExistChannelSpaces() throws WebServiceException {
		IWebService theService = getWebService();
		String document = "         ";
		String channel = "my channel";
		theService.upload(channel, document);
		check(channel, document);	
	}
}
