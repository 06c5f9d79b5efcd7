/*
 * Drives a network label printer from an Activity. It opens a TCP socket to the printer and sends
 * plain text commands, raw file bytes, or the first page of a PDF turned into a 1-bit bitmap. It
 * also broadcasts a UDP discovery request and collects each reply's address, name, MAC and status
 * into arrays. The socket, its streams and the connected flag are shared by every send method.
 * openConnection must succeed before any send has effect, and closeAfterDelay ends the session.
 * Print taps queue on one worker thread, while each search runs on a thread of its own.
 */
package com.example.tscdll;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelralia.lunarapp_release.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TscWifiActivity extends Activity     {
	public static String lastResult = "";
	/**
	 * These fields are static, so every instance of the activity shares them. searchDevices gives
	 * the four device arrays fresh 100-slot arrays each time it binds its port, and deviceCount is
	 * the index of the next free slot.
	 */
	public static int deviceCount = 0;
	public static byte[] receivedPacket = new byte[1024];
	public static String[] deviceNames = new String[100];
	public static String[] deviceIps = new String[100];
	public static String[] deviceMacs = new String[100];
	public static String[] deviceStatuses = new String[100];
	/**
	 * openConnection sets these, and each send method and closeAfterDelay reuses them. onPause
	 * also flushes and closes them, so only the most recent connection is reachable.
	 */
	public InputStream inputStream = null;
	public OutputStream outputStream = null;
	public Socket socket = null;
	public String statusMessage = "";
	
	public int	pendingLength = 0;
	public byte[] sendBuffer = new byte[1024];
	public byte[] receiveBuffer = new byte[1024];

	//Buttons
	public Button printPdfButton = null;
	public Button searchButton = null;
	public Button printFileButton = null;
	public Button extraButton = null;
	
	//TextView
	public TextView statusView = null;
	public TextView infoView = null;
	
	/**
	 * Besides holding the outgoing request, this array is the receive buffer in searchDevices,
	 * because the same DatagramPacket wraps it. Replies therefore overwrite it, and
	 * fillRequestPacket rebuilds the header at the start of each search.
	 */
	public byte[] requestPacket = new byte[512];
	public int[] unsignedBytes = new int[200];

    /**
     * These are assigned only when a search has stored at least one device. Each one is then sized
     * exactly to the stored count.
     */
    public String[] foundNames = new String[100];
    public String[] foundIps = new String[100];
    public String[] foundMacs = new String[100];
    public String[] foundStatuses = new String[100];

	//Socket was connected or not (1:connect || 0:disconnect)
	public int connected = 0;

	// The print buttons' taps run one after another on this worker, so each closes its own connection.
	private final ExecutorService printWorker = Executors.newSingleThreadExecutor();

	// Printer and discovery addresses; intent extras point them at another host.
	public String printerIp = "192.168.0.108";
	public int printerPort = 9100;
	public String searchIp = "255.255.255.255";
	public int searchPort = 22368;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tsc_wifi);
        // The port extras use getIntExtra with the current field as default, so a missing extra
        // keeps 9100 or 22368. The string extras are read only when present.
        if (getIntent().hasExtra("printer_ip")) printerIp = getIntent().getStringExtra("printer_ip");
        printerPort = getIntent().getIntExtra("printer_port", printerPort);
        if (getIntent().hasExtra("search_ip")) searchIp = getIntent().getStringExtra("search_ip");
        searchPort = getIntent().getIntExtra("search_port", searchPort);
        //Example1
        final String filePath = Environment.getExternalStorageDirectory().toString()+"/Download";
		final String fileName = "document.pdf";

		File pdfFile = new File(filePath, fileName);
        
        statusView = findViewById(R.id.tv_status_tscwifi);
        //Example1 PdfToPrinter
        printPdfButton = findViewById(R.id.btn_printpdf_tscwifi);
        printPdfButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Connect, clear, draw and print run on the print worker, off the UI thread, and each
				// step ignores the previous one's result; a missing file prints nothing.
				printWorker.execute(() -> {
					openConnection(printerIp, printerPort, 200);
					clearScreen();
					try {
						printPdfPage(50,50,pdfFile);
						printQuantity(1, 1);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					closeAfterDelay(2000);
				});
			}
		});
        
        searchButton = findViewById(R.id.btn_search_tscwifi);
        searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Discovery sleeps and waits for replies, so it runs off the UI thread.
				new Thread(() -> searchDevices(2000)).start();
			}
		});
        
        //Example2
        printFileButton = findViewById(R.id.btn_sendfile_tscwifi);
        printFileButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				printWorker.execute(() -> {
					openConnection(printerIp, printerPort, 200);
					// The file is read from the same Download folder, and its bytes go to the
					// printer unchanged.
					sendFile("123.prn");
					closeAfterDelay(1000);
				});
			}
		});
    }

    @Override
    public void onStart()  {
        super.onStart();
        Log.e("THINBTCLIENT", "++ ON START ++");
    }

    @Override
    public void onResume()  {
        super.onResume();

        Log.e("THINBTCLIENT", "+ ON RESUME +");
        Log.e("THINBTCLIENT", "+ ABOUT TO ATTEMPT CLIENT CONNECT +");
    }

    @Override
    public void onPause() {
        super.onPause();

        Log.e("THINBTCLIENT", "- ON PAUSE -");

		// A print job still running on the worker would lose its socket here, and its later writes
		// would return "-1".
		if(outputStream != null){
			try {outputStream.flush();} 
			catch (IOException e) 
			{Log.e("THINBTCLIENT", "ON PAUSE: Couldn't flush output stream.", e);}
		}

		if(socket != null){
			try {socket.close();} 
			catch (IOException e) 
			{Log.e("THINBTCLIENT", "ON PAUSE: Unable to close socket.", e);}
		}
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("THINBTCLIENT", "-- ON STOP --");
     }

    @Override
    public void onDestroy()  {
        super.onDestroy();
        // shutdown lets jobs already queued on the worker finish, but no new job is accepted after
        // it.
        printWorker.shutdown();
        Log.e("THINBTCLIENT", "--- ON DESTROY ---");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tsc_wifi, menu);
        return true;
    }
    
    //1.openport

    public String openConnection(String ipaddress, int portnumber, int delay) {
		
		// Returns "1" on success and "-1" when the connect fails. It returns "-2" when the connect
		// fails and the close in the catch also throws. The connect waits at most 2000 ms.
		// connected is set to 1 only after both streams are obtained.
		Log.e("openport",Thread.currentThread().toString());
		
		try{
	        socket = new Socket();
	        socket.connect(new InetSocketAddress(ipaddress, portnumber), 2000);
			inputStream = socket.getInputStream();
			outputStream = socket.getOutputStream();
			connected=1;
		}catch(Exception e){
			try {
				socket.close();
		    	} catch (IOException e1) {
		    		connected=0;
		    		return "-2";
		    	}
			connected=0;
			return "-1";
		}
		
		// On success the caller is held for delay ms before any command is written. The print
		// buttons pass 200.
		try {
			// The delay runs on the calling thread; the print buttons call this from the print worker.
			Thread.sleep(delay);
			
		} catch (InterruptedException e) {

			e.printStackTrace();
		}
    	return "1";
    }
    
    //2.sendstring
    
    public String sendString(String mystring){
		if(connected==0)
			return "-1";
		// getBytes uses the platform default charset, so characters outside it do not reach the
		// printer as typed.
		byte[]  msgBuffer = mystring.getBytes();
		
		try {
			outputStream.write(msgBuffer);
		} catch (IOException e) {
			return "-1";
		} 
	    return "1";
    }
    
    //4.send mybyte
    public String sendBytes(byte[] mybyte){
		if(connected==0)
			return "-1";
		
		try {
			outputStream.write(mybyte);
		} catch (IOException e) {
			return "-1";
		} 
	    return "1";
    }

    //3.closeport
    public String closeAfterDelay(int delay){
    	// The sleep comes first and runs even when not connected. The socket is then closed,
    	// followed by a further 100 ms wait. The result is "-1" when connected is 0 or the close
    	// throws, and "1" otherwise.
    	try {
			Thread.sleep(delay);
			
		} catch (InterruptedException e) {

			e.printStackTrace();
		}
    	
    	if(connected==0)
    		return "-1";
    		
    	try {
    		socket.close();
    	} catch (IOException e) {
    		return "-1";
    	}
        try {
			Thread.sleep(100);
			
		} catch (InterruptedException e) {

			e.printStackTrace();
		}
        return "1";
        }

    public String clearScreen(){
		
		if(connected==0)
			return "-1";
		
		// The command is a single line ending in CR LF, like the other commands sent here.
		String message = "CLS\r\n";
		byte[]  msgBuffer = message.getBytes();
		
		try {
			outputStream.write(msgBuffer);
		} catch (IOException e) {
			return "-1";
		} 
	    return "1";
        
    }
  
    //PrintQuantity
    public String printQuantity(int r, int n){
    	
		if(connected==0)
			return "-1";
		
		// For example, printQuantity(1, 1) writes "PRINT 1, 1" followed by CR LF.
		String message = "PRINT "+r+", "+n+"\r\n";
		byte[] msgBuffer = message.getBytes();
		
		try {
			outputStream.write(msgBuffer);
		} catch (IOException e) {
			return "-1";
		} 
	    return "1";
        
    }
  
    //PrintFile
    public String sendFile(String filename){
    	if(connected==0)
    		return "-1";
    	
 		// Any exception, including a missing file, returns "-1" before anything is written. The
 		// whole file is sent in one write after it is read.
 		try (FileInputStream fis=new FileInputStream(Environment.getExternalStorageDirectory().getPath() + "/Download/" + filename)) {
 			// available() is used as the file size, and the loop reads on from where the last read
 			// ended until the array is full or the file ends.
 			byte[] data = new byte[fis.available()];
 			for (int n = 0, read; n < data.length && (read = fis.read(data, n, data.length - n)) != -1; n += read);
 			outputStream.write(data);
 		} catch (Exception e) {
 			return "-1";
 		} 
 	    return "1";
    }

    public void searchDevices(int delay){
    	
		DatagramSocket ds = null;
		try  
		{  
			// The header is written before the sleep. The delay then postpones the broadcast by
			// the same amount; the search button passes 2000 ms.
			fillRequestPacket();
			
			Thread.sleep(delay);
	
			DatagramPacket dp=new DatagramPacket(requestPacket,requestPacket.length);
	        // searchIp defaults to the limited broadcast address, and the broadcast flag below
	        // allows sending to it.
	        dp.setAddress(InetAddress.getByName(searchIp));
	        dp.setPort(searchPort);
	
	        // Binding a fixed local port fails if another search still holds it; the exception
	        // then lands in the catch. The socket is closed when the search ends.
	        ds=new DatagramSocket(22368,InetAddress.getByName("0.0.0.0"));
	        // Each search that holds the port starts with an empty device list.
	        deviceCount = 0;
	        deviceNames = new String[100];
	        deviceIps = new String[100];
	        deviceMacs = new String[100];
	        deviceStatuses = new String[100];
	        ds.setBroadcast(true);
		
			ds.send(dp);
			
			// Each receive blocks for up to 2000 ms. When no reply arrives in that window, a
			// SocketTimeoutException leaves the loop, and this is the normal way discovery ends.
			ds.setSoTimeout(2000);
			while(true){
				
			    unsignedBytes = new int[200];
			        
			    ds.receive(dp);
			        
			    // getData returns the array the packet wraps, requestPacket, so the read methods
			    // below parse the latest reply in place.
			    receivedPacket = dp.getData();
				    
			    String deviceIp = readIpAddress();
				String deviceName = readName();
				
				String deviceMac = readMac();
    		    
				String deviceStatus = readStatus();
    		        
    		    if(!deviceIp.equals("0.0.0.0"))
    		    {
                    for(int i = 0; i<=150; i++)
                    {
                        if ( receivedPacket[i] <0 )
                            unsignedBytes[i]=receivedPacket[i] + 256;  
                    }
    		     
                    //Add devices name to list
    		        deviceNames[deviceCount] = deviceName;
    		        deviceIps[deviceCount] = deviceIp;
    		        deviceMacs[deviceCount] = deviceMac;
    		        deviceStatuses[deviceCount] = deviceStatus; 
    		         
    		        // deviceCount is reset by each search; past 100 entries the next store throws.
    		        deviceCount++;
    		    }
			}
		}  
		catch (Exception e)   
		{   
		        
            // With nothing stored, the found arrays keep whatever they held before.
            if(deviceCount<=0)
            {
                return;
            }
            else		
            {
                int i;
                // Scans for the first all-null slot (or the end of the arrays) and copies the
                // entries before it into the found arrays; that copy only happens after an
                // exception ends discovery.
                for(i=0;i<=100;i++)
                if(i==100||deviceNames[i]==null&&deviceIps[i]==null&&deviceMacs[i]==null&&deviceStatuses[i]==null)
		        {
		            // For example, with three devices stored, slot 3 is the first all-null slot,
		            // so i is 3. Each found array gets length 3, and ii copies indices 0 to 2.
		            foundNames = new String[i];
		            foundIps = new String[i];
		            foundMacs = new String[i];
		            foundStatuses = new String[i];
		                
		            int ii;
		                
		            for(ii = 0; ii<=i-1; ii++)
		            {
		                foundNames[ii] = deviceNames[ii];
		                foundIps[ii] = deviceIps[ii];
		                foundMacs[ii] = deviceMacs[ii];
		                foundStatuses[ii] = deviceStatuses[ii];
		            }
		            break;
	            }
            }
        }        
		finally
		{
			// Closing releases local port 22368 so the next search can bind it.
			if(ds != null) ds.close();
		}
    }
		
    public final String readIpAddress()
    {
       String address = "";
       
       for (int i = 0; i<=3; i++)
       {
            if (i==1 || i==2 || i==3) address = address + ".";
            
            String singlebyte = "";
            
            if( receivedPacket[i+44]<0)
            {
                int integer = receivedPacket[i+44]+256;
                singlebyte = new String(""+integer);
            }
            else
            {
                int integer = receivedPacket[i+44];
                singlebyte = new String(""+integer);
            }
            
            address = address + singlebyte;
            
            if (address == "0.0.0.0") return address;
       }
       return address;
    }
    
    /**
     * Copies the 16 bytes starting at offset 52 and decodes them with the default charset. Any
     * padding bytes stay in the resulting string.
     */
    public final String readName()
    {
       String name = "";
       byte[] namebyte = new byte[16];
       for (int i = 0; i<=15; i++)
       {
           if(receivedPacket[i+52]<0)
               namebyte[i] = receivedPacket[i+52];
           else
               namebyte[i] = receivedPacket[i+52];
           name = new String(namebyte);
       }
       return name;
    }
    
    /**
     * Turns six bytes starting at offset 22 into colon-separated, two-digit uppercase hex. For
     * example, -1 becomes 255 and then "FF", and 10 becomes "A" and then "0A".
     */
    public final String readMac()
    {
        String mac = "";
                  
	    for( int i = 0; i<=5; i++)
	    {
	    	if( i==1 || i==2 || i==3 || i==4 || i==5) mac = mac + ":";
            
	        String singlebyte = "";
	        if( receivedPacket[i+22]<0)
	        {
	            int integer = receivedPacket[i+22]+256;
	            singlebyte = Integer.toHexString(integer).toUpperCase();
	            if( singlebyte.length()< 2)
	            	singlebyte = "0" + singlebyte;
	        }
	        else
	        {
	            int integer = receivedPacket[i+22];
	            singlebyte = Integer.toHexString(integer).toUpperCase();
	            if( singlebyte.length()< 2)
	            	singlebyte = "0" + singlebyte;
	        }
	        
	        mac = mac + singlebyte;
	    }
	
	    return mac;

    }
    
    /**
     * The byte at offset 40 is formatted as a signed value, so a raw 200 comes out as "-56".
     */
    public final String readStatus()
    {
        byte status = receivedPacket[40];
        return String.valueOf(status);
    }
    
    // Builds the broadcast discovery request header
    public final void fillRequestPacket()
    {
        // Only indices 0 to 31 are written here. The full 512-byte array is sent, so bytes from 32
        // onward carry whatever the array already holds.
        requestPacket[0] = (byte)(0x0);
        requestPacket[1] =(byte) (0x20);
        requestPacket[2] =(byte) (0x0);
        requestPacket[3] =(byte) (0x1);
        requestPacket[4] =(byte) (0x0);
        requestPacket[5] =(byte) (0x1);
        requestPacket[6] =(byte) (0x8);
        requestPacket[7] =(byte) (0x0);
        requestPacket[8] =(byte) (0x0);
        requestPacket[9] =(byte) (0x2);
        requestPacket[10] =(byte) (0x0);
        requestPacket[11] =(byte) (0x0);
        requestPacket[12] =(byte) (0x0);
        requestPacket[13] =(byte) (0x1);
        requestPacket[14] =(byte) (0x0);
        requestPacket[15] =(byte) (0x0);
        requestPacket[16] =(byte) (0x1);
        requestPacket[17] =(byte) (0x0);
        requestPacket[18] =(byte) (0x0);
        requestPacket[19] =(byte) (0x0);
        requestPacket[20] =(byte) (0x0);
        requestPacket[21] =(byte) (0x0);
        requestPacket[22] =(byte) (0xff);
        requestPacket[23] =(byte) (0xff);
        requestPacket[24] =(byte) (0xff);
        requestPacket[25] =(byte) (0xff);
        requestPacket[26] =(byte) (0xff);
        requestPacket[27] =(byte) (0xff);
        requestPacket[28] = (byte)(0x00);
        requestPacket[29] = (byte)(0x00);
        requestPacket[30] = (byte)(0x00);
        requestPacket[31] = (byte)(0x00);
    }

	/**
	 * Renders a page into a bitmap, thresholds it to pure black and white, and packs it one bit
	 * per pixel. It then sends the result as a BITMAP command at x_axis and y_axis.
	 * ParcelFileDescriptor.open throws FileNotFoundException for a missing file, and that
	 * exception is rethrown. Any other failure is logged, and the list returned may then be empty.
	 */
	public ArrayList<Bitmap> printPdfPage(int x_axis,int y_axis,File pdfFile) throws FileNotFoundException {
		ArrayList<Bitmap> bitmaps = new ArrayList<>();

		try {
				PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY));
				int pageCount = renderer.getPageCount();
				// only the first page is rendered and sent
				for (int i = 0; i < pageCount ; i++) {
					PdfRenderer.Page page = renderer.openPage(i);

					// The bitmap size scales the page size by 72/25.4. For example, a width of 100
					// gives 7200 / 25.4 = 283.46, which is truncated to 283.
					int mm_w=  (int) (page.getWidth() * 72 / 25.4);
					int mm_h=  (int) (page.getHeight() * 72 / 25.4);
					// say we render for showing on the screen
					Bitmap bitmap = Bitmap.createBitmap(mm_w, mm_h, Bitmap.Config.ARGB_8888);
					page.render(bitmap, null, null,PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

					bitmaps.add(bitmap);
					// close the page
					page.close();
					// close the renderer
					renderer.close();

					Paint p = new Paint();
					p.setStyle(Paint.Style.FILL);
					p.setColor(Color.BLACK);
			    	p.setAntiAlias(true);

					//Start to send data

					Bitmap gray_bitmap = toGrayscale(bitmap);
					Bitmap binary_bitmap = toBlackAndWhite(gray_bitmap);
					// Each row is padded to whole bytes. A width of 283 gives (283 + 7) / 8 = 36
					// bytes per row, and 288 bits of which the last 5 are padding.
					String picture_wdith = Integer.toString(((binary_bitmap.getWidth()+7)/8));
					String picture_height = Integer.toString(binary_bitmap.getHeight());
					String mode = Integer.toString(0);
					//BITMAP <x>,<y>,<width>,<height>,<mode>,<data>
					String command = "BITMAP "+Integer.toString(x_axis)+","+Integer.toString(y_axis)+","+picture_wdith+","+picture_height+","+mode+",";
					byte buffer[] = new byte[((binary_bitmap.getWidth()+7)/8)*binary_bitmap.getHeight()];

					int Width_bytes = ((binary_bitmap.getWidth()+7)/8); // bytes need for each row
					int Width = binary_bitmap.getWidth(); // pixels in each row
					int Height = binary_bitmap.getHeight(); // total rows
					// Every bit starts at 1, so padding bits and light pixels stay 1.
					for (int i3=0;i3<Width_bytes*Height;i3++) buffer[i3] = (byte) 255;

					for(int i2 = 0; i2 < Height; i2++) {
						for(int j = 0; j < Width; j++) {

							int color = binary_bitmap.getPixel(j,i2);
							int alpha = Color.alpha(color);
							int red = Color.red(color);
							int green = Color.green(color);
							int blue = Color.blue(color);
							int pixcel = ((red+green+blue)/3);

							if(pixcel==0) {//ON
								// A black pixel flips its bit to 0. For example, j = 10 in row 2
								// hits byte 2 * 36 + 1 with mask 128 >> 2, which is 32.
								buffer[(Width+7)/8*i2+j/8]^= 128 >> j%8;
							}
						}
					}

					// The command header, the raw bitmap bytes and the closing CR LF must go out
					// in this order as one command. Each call's result is ignored.
					sendString(command);
					sendBytes(buffer);
					sendString("\r\n");
					// Returning inside the loop means only page 0 is rendered and sent, whatever
					// the page count.
					return bitmaps;
				}
				renderer.close();
		} catch (FileNotFoundException ex) {
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return bitmaps;

	}

	public Bitmap toGrayscale(Bitmap bmSrc)
	{
			int height = bmSrc.getHeight();
			int width = bmSrc.getWidth();
			// Drawing through a zero-saturation color matrix produces a gray copy. It uses
			// RGB_565, which keeps no alpha.
			Bitmap bmpGray = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
			Canvas c = new Canvas(bmpGray);
			Paint paint = new Paint();
			ColorMatrix cm = new ColorMatrix();
			cm.setSaturation(0);
			ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
			paint.setColorFilter(f);
			c.drawBitmap(bmSrc, 0, 0, paint);
			return bmpGray;
	}

	public Bitmap toBlackAndWhite(Bitmap graymap)
	{
			int mImgWidth = graymap.getWidth();
			int mImgHeight = graymap.getHeight();

			// copy with the mutable flag set gives an ARGB_8888 bitmap that setPixel can write to.
			Bitmap binarymap = graymap.copy(Bitmap.Config.ARGB_8888, true);

			for (int i = 0; i < mImgWidth; i++) {
					for (int j = 0; j < mImgHeight; j++) {
							int col = binarymap.getPixel(i, j);
							int alpha = col & 0xFF000000;
							int red = (col & 0x00FF0000) >> 16;
							int green = (col & 0x0000FF00) >> 8;
							int blue = (col & 0x000000FF);
							// The weights are 0.3, 0.59 and 0.11. Pure red (255, 0, 0) gives 76
							// and becomes black, while a mid gray of 128 stays 128 and becomes
							// white.
							int gray = (int) ((float) red * 0.3 + (float) green * 0.59
											+ (float) blue * 0.11);
							//get binary value
							if(gray<=127){
									gray=0;
							}
							else
							{
									gray=255;
							}
							// The source alpha is kept, and the three color channels all get the
							// same value, 0 or 255.
							int newcol = alpha | (gray << 16) | (gray << 8) | gray;
							binarymap.setPixel(i, j, newcol);
					}
			}
			return binarymap;
	}


}
