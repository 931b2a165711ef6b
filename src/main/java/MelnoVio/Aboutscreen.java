/*
 * Draws an about page of text lines between a top and a bottom ad banner, with a privacy-policy
 * link and a back image, and turns key and pointer input into a selection of 0 for the top ad, 1
 * for the link or MaxItem + 1 for the bottom ad. The selection decides both which 2-pixel bar
 * drawAd paints and which URL HandleOKKey opens through the midlet's platformRequest. Touch works
 * in two steps: pointerPressed picks the item from the y position, then pointerReleased sends the
 * OK key, so the release acts on what the press chose. Layout reads shared MenuCanvas and
 * LoadingCanvas images and the menu's AdsHeightDisplacement.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {

	public MenuCanvas menu;
	
	int screenH = Constants.CANVAS_HEIGHT;;
 	int screenW = Constants.CANVAS_WIDTH;
 	Font Aboutfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	/**
	 * Starts on 1, the privacy link, so the screen opens with the link underlined.
	 */
	int SelectedItem = 1;
	int MaxItem = 1;
	int selectedMenuMinValue, selectedMenuMaxValue;
	/**
	 * Flags for the top and bottom ad; they only widen or narrow the selection range set in
	 * selectedMenuMinMaxValue.
	 */
	boolean[] isAdsOn = {true, true};
	
	public Aboutscreen(MenuCanvas menu) {
		this.menu = menu;
		selectedMenuMinMaxValue();
	}

	/**
	 * This function is used at the Time of Starting Game. It provide correct 
	 * min and max value based on Ads are On/OFF.
	 */
	void selectedMenuMinMaxValue(){
		if(isAdsOn[0]){
			selectedMenuMinValue = 0;
		}else {
			selectedMenuMinValue = 1;
		}
		if( isAdsOn[1]){
			// With MaxItem 1 and both ads on, the range is 0 to 2, so up from 0 wraps to 2 and
			// down from 2 wraps to 0.
			selectedMenuMaxValue = MaxItem + 1;
		}else {
			selectedMenuMaxValue = MaxItem;
		}
	}
	void draw(Graphics g){
		
		g.setColor(255, 255, 255);
		g.setFont(Aboutfont);
		// Each line sits at 5 + ad height + k * (font height + 5) - AdsHeightDisplacement; with a
		// 50-pixel ad, a 10-pixel font and no displacement, the five lines start at 55, 70, 85,
		// 100 and 115.
		g.drawString("Mummy", screenW / 2, 5 +  MenuCanvas.adImg.getHeight()  - menu.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
		g.drawString("Madness", screenW / 2, 5 +  MenuCanvas.adImg.getHeight()  + 5 + Aboutfont.getHeight() - menu.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
		g.drawString("Version: 1.0.0", screenW / 2, 5 +  MenuCanvas.adImg.getHeight()  + 2*( Aboutfont.getHeight() + 5) - menu.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
		g.drawString("Developed By:", screenW / 2,5 +  MenuCanvas.adImg.getHeight()  + 3*( Aboutfont.getHeight() + 5 ) - menu.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
		g.drawString("Example Studio", screenW / 2, 5 +  MenuCanvas.adImg.getHeight() + 4*( 5+Aboutfont.getHeight() ) - menu.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
		// Order matters: the link leaves the colour white, and the underline in drawAd's last
		// branch reuses it.
		drawHyperLink(g);
		drawBack(g);
		drawAd(g);
	}
	private void drawHyperLink(Graphics g) {
		
		g.setColor(255, 255, 255);
		 
		// Anchored by its top so the text ends 5 pixels above the bottom ad, where drawAd's
		// underline for the link is drawn.
		g.drawString("Read Privacy policy", screenW / 2, screenH - MenuCanvas.adImg.getHeight() - ( 5 + Aboutfont.getHeight() ) + menu.AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
	}
	private void drawAd(Graphics g) {
		// Any exception while drawing, such as from a null image, is dropped so the rest of the
		// frame still shows.
		try{
			if(MenuCanvas.adImg != null && SelectedItem == 0){
			
			g.setColor(246, 234, 46);
			
			g.fillRect(0, MenuCanvas.adImg.getHeight() - menu.AdsHeightDisplacement, screenW, 2);
		}
		else if(MenuCanvas.adImg1 != null && SelectedItem == MaxItem + 1){
			
			g.setColor(246, 234, 46);
			
			g.fillRect(0, screenH - MenuCanvas.adImg.getHeight() - 2  + menu.AdsHeightDisplacement, screenW, 2);
		}
		else{
			
			// Reached when neither ad branch applies; the bar is as wide as the link text and
			// centred under it.
			g.fillRect(  screenW / 2 - Aboutfont.stringWidth("Read Privacy policy")/2, screenH - MenuCanvas.adImg.getHeight() - 5 + menu.AdsHeightDisplacement , Aboutfont.stringWidth("Read Privacy policy"), 2);

		}
		}catch (Exception e) {
		}
	}
	void drawBack(Graphics g){

		g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
	}
	void loadImage(){

	}
	protected void keyPressed(int key) {

		// Key codes are handled as the code's own comments name them: -5 OK, -6 left, -7 right, -1
		// up, -2 down; any other code is ignored.
		switch(key) {
  		case -5:
  			HandleOKKey();
  			break;
  			case -6:
  				HandleLeft();
  			break;
  		case -7:
  			HandleRight();
  			break;
  			case -1:
  				HandleUp();
  			break;
  		case -2:
  			HandleDown();
  			
  		break;
  	}
}
	private void HandleUp() {
		SelectedItem--;
		if(SelectedItem < selectedMenuMinValue){
			SelectedItem = selectedMenuMaxValue;
		}
		
	}
	private void HandleDown() {
		SelectedItem++;
		if(SelectedItem > selectedMenuMaxValue){
			SelectedItem = selectedMenuMinValue;
		}
		
	}
	private void HandleOKKey() {
		
		// Item 0 opens the top ad URL, item 1 the privacy page and item MaxItem + 1 the bottom ad
		// URL; a failed request is only printed to the console.
		if(SelectedItem == 0){
			try {
				
				menu.AppMidlet.platformRequest(MenuCanvas.adURL);
			}
			catch (Exception ee) {
				System.out.println("Add");
			}
		}
		else if (SelectedItem == 1){	
			
			try {
				
				menu.AppMidlet.platformRequest("http://www.studio.example/privacy-policy.html");
			}
			catch (Exception ee) {
				System.out.println("Add");
			}
		}
		else if(SelectedItem == MaxItem + 1){
			try {				
				menu.AppMidlet.platformRequest(MenuCanvas.adURL1);
			}
			catch (Exception ee) {
				System.out.println("Add");
			}
		}
	}

	private void HandleLeft() {
		
	}

	private void HandleRight() {
		// Right returns to the main menu by switching the shared current screen; left does
		// nothing.
		MenuCanvas.Currentscreen = MenuCanvas.MScreen;
	}
	void calculateSelectionitem(int xPt, int yPt) {

		// Taps above the top ad's bottom edge pick 0, taps in the bottom ad strip pick 2, and taps
		// in the one text line above that strip pick 1; any other y keeps the current selection.
		if(yPt < MenuCanvas.adImg.getHeight()){

			System.out.println( "Top ADS");
			SelectedItem = 0;

		}
		else if(yPt >= screenH - MenuCanvas.adImg.getHeight()){

			System.out.println( "Bottum ADS");
			// The literal 2 matches MaxItem + 1 only while MaxItem is 1.
			SelectedItem = 2;

		}
		else if(yPt >= screenH - MenuCanvas.adImg.getHeight() - ( 5 + Aboutfont.getHeight() ) && yPt <  screenH - MenuCanvas.adImg.getHeight()){
			System.out.println( "HyperLink");
			SelectedItem = 1;
		}
	}

	protected void pointerPressed(int x, int y) {

		calculateSelectionitem(x, y);
	}

	/**
	 * Branch order matters: the first two branches cover the bottom strip except the corner under
	 * the back image, so a tap in that corner falls through to the last branch and goes back
	 * instead of opening the ad.
	 */
	protected void pointerReleased(int x, int y) {

		//Bottom Ad Touch 
		if(x > 0  && x < screenW && y > screenH - MenuCanvas.adImg.getHeight() && y < screenH - LoadingCanvas.back.getHeight() ){
			keyPressed(-5); //OK Key
		}
		else if(x > 0  && x <  screenW  - LoadingCanvas.back.getWidth() && y > screenH - MenuCanvas.adImg.getHeight() && y < screenH ){
			keyPressed(-5); //OK Key
		}
		else if(y >= screenH - MenuCanvas.adImg.getHeight() - ( 5 + Aboutfont.getHeight() ) && y <  screenH - MenuCanvas.adImg.getHeight() ){
			keyPressed(-5); //OK Key
		}
		//Ad Touch 
		else if(x > 0 &&  x < screenW && y > 0 && y < MenuCanvas.adImg.getHeight()){

			keyPressed(-5); //OK Key
		}
		else if(x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()  ){

			keyPressed(-7); // Right Key
		}
	}

	protected void pointerDragged(int x, int y) {

	}
}
