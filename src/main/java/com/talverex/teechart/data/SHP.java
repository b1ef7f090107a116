/*
 * Loads ESRI shapefile geometry into a Map series as polygons. loadMap reads the whole .shp file
 * and its .shx index into little-endian byte buffers, reads and checks both 100-byte headers, and
 * takes the record count from the index header. For each record it reads the index and shape
 * record headers in step, stores the shape type in a field, and calls loadShape, which turns each
 * part into a Polygon. Integer fields that the file stores big-endian are read little-endian and
 * then byte-swapped by reverse.
 */
package com.talverex.teechart.data;

import com.talverex.teechart.styles.Map;
import com.talverex.teechart.styles.Polygon;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Random;

public class SHP implements Serializable
{

	/**
	 * Both fields are read little-endian and then swapped back to big-endian by readRecordHeader.
	 */
	public class SHPRecordHeader
	{
		public int RecordNumber;
		public int RecordLength;
	}

	// ShapeTypes	
	private final static int SHP_NULL = 0;
	private final static int SHP_POINT = 1;
	private final static int SHP_POLYLINE = 3;
	private final static int SHP_POLYGON = 5;
	private final static int SHP_MULTIPOINT = 8;
	private final static int SHP_POINTZ = 11;
	private final static int SHP_POLYLINEZ = 13;
	private final static int SHP_POLYGONZ = 15;
	private final static int SHP_MULTIPOINTZ = 18;
	private final static int SHP_POINTM = 21;
	private final static int SHP_POLYLINEM = 23;
	private final static int SHP_POLYGONM = 25;
	private final static int SHP_MULTIPOINTM = 28;
	private final static int SHP_MULTIPATCH = 31;

	/**
	 * Set by loadMap from each record before loadShape is called, and read by loadShape.
	 */
	private int ShapeType;

	private Random rnd = new Random();
	private final static int SHPMaxRandom = 1000000;

	/**
	 * Running count of points already read within the current record, used by readPoints to turn
	 * cumulative part boundaries into per-part counts.
	 */
	private int pointsRead;

	/**
	 * Fields follow file order: nine ints (36 bytes) then eight doubles (64 bytes), 100 bytes in
	 * all. FileCode and FileLength keep the little-endian reading and are decoded later.
	 */
	public class SHPHeader
	{
		public int FileCode;
		public int Unused1;
		public int Unused2;
		public int Unused3;
		public int Unused4;
		public int Unused5;
		public int FileLength;
		public int Version;
		public int ShapeType;
		public double XMin;
		public double YMin;
		public double XMax;
		public double YMax;
		public double ZMin;
		public double ZMax;
		public double MMin;
		public double MMax;
	}

	/**
	 * Maps the position of a double in the header to its field; any other index is ignored.
	 */
	private void addDouble(SHPHeader header, int index, double value)
	{
		switch (index)
		{
			case 0:
				header.XMin = value;
				break;
			case 1:
				header.YMin = value;
				break;
			case 2:
				header.XMax = value;
				break;
			case 3:
				header.YMax = value;
				break;
			case 4:
				header.ZMin = value;
				break;
			case 5:
				header.ZMax = value;
				break;
			case 6:
				header.MMin = value;
				break;
			case 7:
				header.MMax = value;
				break;
		}
	}

	private void addInteger(SHPHeader header, int index, int value)
	{
		switch (index)
		{
			case 0:
				header.FileCode = value;
				break;
			case 1:
				header.Unused1 = value;
				break;
			case 2:
				header.Unused2 = value;
				break;
			case 3:
				header.Unused3 = value;
				break;
			case 4:
				header.Unused4 = value;
				break;
			case 5:
				header.Unused5 = value;
				break;
			case 6:
				header.FileLength = value;
				break;
			case 7:
				header.Version = value;
				break;
			case 8:
				header.ShapeType = value;
				break;
		}
	}

	private void addInteger(SHPRecordHeader header, int index, int value)
	{
		switch (index)
		{
			case 0:
				header.RecordNumber = value;
				break;
			case 1:
				header.RecordLength = value;
				break;
		}
	}

	private byte[] byteArrayFromInputStream(InputStream in) throws IOException
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[16384];
		int len;
		// Reads to end of stream in 16 KB chunks.
		while ((len = in.read(buffer, 0, buffer.length)) != -1)
		{
			baos.write(buffer, 0, len);
		}
		return baos.toByteArray();
	}

	/**
	 * Splits the int lowest byte first, so element 0 is the least significant byte.
	 */
	private short[] integerBytes(int value)
	{
		byte[] arrBytes = new byte[4];

		arrBytes[0] = (byte) (value & 0xFF);
		arrBytes[1] = (byte) (value >>> 8 & 0xFF);
		arrBytes[2] = (byte) (value >>> 16 & 0xFF);
		arrBytes[3] = (byte) (value >>> 24 & 0xFF);

		return integerShorts(arrBytes);
	}

	private short[] integerShorts(byte[] intBytes)
	{
		short[] arrShorts = new short[4];
		short i;

		for (i = 0; i < 4; i++)
		{
			// Each byte is kept as its unsigned value.
			arrShorts[i] = (short) (intBytes[i] & 0xFF);
		}

		return arrShorts;
	}

	private void loadShape(ByteBuffer reader, Map map, String fileNameShp, String fileNameDBF, int record) throws Exception
	{
		double[] mbr = new double[4];
		int[] parts = new int[9999];
		int t, numParts, numPoints;

		switch (ShapeType)
		{
			case SHP_POLYLINE:
			case SHP_POLYGON:
				mbr[0] = reader.getDouble(); // x-Min
				mbr[1] = reader.getDouble(); // y-Min
				mbr[2] = reader.getDouble(); // x-Max
				mbr[3] = reader.getDouble(); // y-Max
				numParts = reader.getInt();
				numPoints = reader.getInt();
				if (numParts > 10000)
				{
					throw new Exception("Maximum number of parts exceeded: "
							+ numParts);
				}

				// parts holds the index of each part's first point within the record.
				for (t = 0; t < numParts; t++)
					parts[t] = reader.getInt();

				// Every polygon from one record shares this random z in the range 0 to
				// SHPMaxRandom.
				double z = SHPMaxRandom * rnd.nextDouble();

				pointsRead = 0;

				for (t = 1; t <= numParts; t++)
				{
					Polygon poly = new Polygon(map.getShapes(), map.getChart());

					// The upper bound passed is cumulative: the next part's start index, or
					// numPoints for the last part. With numPoints 10 and parts {0, 4}, the first
					// part reads 4 points and the second reads 6.
					if (t == numParts)
						readPoints(reader, poly, numPoints);
					else
						readPoints(reader, poly, parts[t]);

					int idx = map.getShapes().add(poly);

					// Only polygon records are closed; polyline parts stay open.
					map.getShapes().getPolygon(idx).setClosed(ShapeType == SHP_POLYGON);
					map.getShapes().getPolygon(idx).setZ(z);

					map.getShapes().getPolygon(idx).setText("");
				}
				break;
			default:
				// Any other shape type, null shapes included, aborts the whole load.
				throw new Exception("Invalid ShapeType " + ShapeType);
		}
	}

	private void readPoints(ByteBuffer reader, Polygon poly, int points)
			throws IOException
	{
		poly.getPoints().beginUpdate();

		// Reads only the points between the previous boundary and this one, so pointsRead must be
		// reset to 0 at the start of each record.
		for (int t = 0; t < points - pointsRead; t++)
		{
			double x = reader.getDouble();
			double y = reader.getDouble();

			poly.add(x, y);
		}
		pointsRead = points;

		// beginUpdate and endUpdate bracket the adds so the point list is changed as one batch.
		poly.getPoints().endUpdate();
	}

	private void readRecordHeader(ByteBuffer reader, SHPRecordHeader header)
			throws IOException
	{
		for (int t = 0; t < 2; t++)
		{
			addInteger(header, t, reader.getInt());
		}
		// Record number and length are stored big-endian in the file, so the little-endian reads
		// are swapped back here.
		header.RecordNumber = reverse(header.RecordNumber);
		header.RecordLength = reverse(header.RecordLength);
	}

	private void readSHPHeader(ByteBuffer reader, SHPHeader header)
			throws IOException
	{
		int t;

		for (t = 0; t < 9; t++)
		{
			addInteger(header, t, reader.getInt());
		}

		for (t = 0; t < 8; t++)
		{
			addDouble(header, t, reader.getDouble());
		}
	}

	/**
	 * Returns the path with its extension replaced, or appended when the file name has none, or an
	 * empty string when that file does not exist; opening an empty path then fails with
	 * FileNotFoundException.
	 */
	private String replaceFilePath(String path, String extension)
	{
		File f = new File(path);
		boolean isValidFile = f.exists();

		// The extension is cut at the last dot of the file name; dots in directory names are
		// ignored.
		int p = path.lastIndexOf(".");
		// A dot before the last separator belongs to a directory, as in data.d/world, which
		// becomes data.d/world.shx rather than data.shx.
		if (p < Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')))
			p = -1;
		String newPath = "";
		if (p == -1)
			newPath = path + extension;
		else
			newPath = path.substring(0, p) + extension;

		f = new File(newPath);

		if (!f.exists())
			newPath = "";

		return newPath;
	}

	/**
	 * Swaps byte order: the lowest byte of the little-endian reading becomes the highest. File
	 * bytes 00 00 00 05 read as 0x05000000 and come back as 5.
	 */
	private int reverse(int value)
	{
		short[] arrShorts = new short[4];

		arrShorts = integerBytes(value);

		return (arrShorts[0] * 256 * 256 * 256) + (arrShorts[1] * 256 * 256)
				+ (arrShorts[2] * 256) + (arrShorts[3]);
	}

	/**
	 * Returns the number of 8-byte records after the 100-byte header. FileLength counts 16-bit
	 * words, so a length of 58 gives 116 bytes, minus 100 leaves 16, divided by 8 gives 2 records.
	 */
	private int showHeader(SHPHeader header)
	{
		short[] arrShorts = new short[4];

		arrShorts = integerBytes(header.FileLength);
		int length = (arrShorts[0] * 256 * 256 * 256) + (arrShorts[1] * 256 * 256)
				+ (arrShorts[2] * 256) + arrShorts[3];
		length = ((length * 2) - 100) / 8;

		return length;
	}

	/**
	 * Checks the file's first four bytes in file order, since element 0 is the lowest byte of the
	 * little-endian reading.
	 */
	private void verifySignature(int signature, String fileName) throws Exception
	{
		short[] arrShorts = new short[4];

		arrShorts = integerBytes(signature);
		if ((arrShorts[0] != 0) || (arrShorts[1] != 0) || (arrShorts[2] != 39)
				|| ((arrShorts[3] != 10) && (arrShorts[3] != 13)))
			throw new Exception("Invalid file: " + fileName);
	}

	public void loadMap(Map map, String fileName) throws FileNotFoundException,
			IOException, ClassNotFoundException, Exception
	{
		loadMap(map, fileName, null, null, null);
	}

	public void loadMap(Map map, String fileName, String country)
			throws FileNotFoundException, IOException, ClassNotFoundException,
			Exception
	{
		loadMap(map, fileName, null, null, country);
	}

	public void loadMap(Map map, String fileNameShp, String tag,
			String style, String country) throws FileNotFoundException,
			IOException, ClassNotFoundException, Exception
	{
		loadMap(map, fileNameShp, tag, style, country, false);
	}

	protected void loadMap(Map map, String shpFile, String tag, String style,
			String country, boolean isResourceFile)
			throws FileNotFoundException, IOException, ClassNotFoundException,
			Exception
	{
		int n, idx = 0;

		SHPHeader shp, shx;
		SHPRecordHeader recordSHP, recordSHX;

		shp = new SHPHeader();
		recordSHP = new SHPRecordHeader();
		recordSHX = new SHPRecordHeader();

		// Resolves the disk path; in resource mode it is used only in error messages.
		String fileNameShp = replaceFilePath(shpFile, ".shp");

		InputStream reader;
		if (isResourceFile)
		{
			// Resources are found by appending the extension straight to the given name.
			reader = this.getClass().getResourceAsStream(
					"/com/talverex/teechart/styles/maps/" + shpFile + ".shp");
		} else
		{
			reader = new BufferedInputStream(new FileInputStream(fileNameShp));
		}

		ByteBuffer lebb = ByteBuffer.wrap(byteArrayFromInputStream(reader));
		// Little-endian order suits the doubles and the shape type; big-endian header fields are
		// corrected afterwards.
		lebb.order(ByteOrder.LITTLE_ENDIAN);

		try
		{
			lebb.position(0);
			readSHPHeader(lebb, shp);
			verifySignature(shp.FileCode, fileNameShp);
			showHeader(shp);

			String fileNameShx = replaceFilePath(shpFile, ".shx");

			InputStream readerShx;
			if (isResourceFile)
			{
				readerShx = this.getClass().getResourceAsStream(
						"/com/talverex/teechart/styles/maps/" + shpFile + ".shx");
			} else
			{
				readerShx = new BufferedInputStream(new FileInputStream(fileNameShx));
			}

			ByteBuffer reader2 = ByteBuffer.wrap(byteArrayFromInputStream(readerShx));

			reader2.order(ByteOrder.LITTLE_ENDIAN);
			try
			{
				reader2.position(0);

				shx = new SHPHeader();
				readSHPHeader(reader2, shx);

				verifySignature(shx.FileCode, fileNameShx);

				// The record count comes from the index header, because index records have a fixed
				// 8-byte size.
				n = showHeader(shx);

				// Existing shapes are cleared, and automatic repaint is suspended while records
				// are added and restored afterwards.
				map.clear();
				map.beginUpdate();
				boolean oldRepaint = true;

				if (map.getChart() != null)
				{
					oldRepaint = map.getChart().getAutoRepaint();
					map.getChart().setAutoRepaint(false);
				}

				for (int t = 1; t <= n; t++)
				{
					// The index header is read only to keep the index buffer in step with the
					// shape buffer.
					readRecordHeader(reader2, recordSHX);
					readRecordHeader(lebb, recordSHP);

					idx = lebb.position();
					// The shape type is read little-endian and is the first field of each record's
					// content.
					ShapeType = lebb.getInt();

					loadShape(lebb, map, tag, style, t - 1);
				}

				map.endUpdate();
				if (map.getChart() != null)
					map.getChart().setAutoRepaint(oldRepaint);
			} finally
			{
				readerShx.close();
			}
		} finally
		{
			reader.close();
		}
	}

	public void loadMap(Map map, String fileName, boolean isResourceFile)
			throws FileNotFoundException, IOException, ClassNotFoundException,
			Exception
	{
		loadMap(map, fileName, null, null, null, isResourceFile);
	}
}
